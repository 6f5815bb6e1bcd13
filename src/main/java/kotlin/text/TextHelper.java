/*
 * Declares a final subclass with no members of its own, so all behavior comes from TextHelperBase.
 */
package kotlin.text;

public final class TextHelper extends TextHelperBase {

}
