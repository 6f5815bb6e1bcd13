/*
 * Declares a final subclass with no members of its own, so all behavior comes from
 * SpacingItemDecorationBase.
 */
package kotlin.e;

public final class SpacingItemDecoration extends SpacingItemDecorationBase {

}
