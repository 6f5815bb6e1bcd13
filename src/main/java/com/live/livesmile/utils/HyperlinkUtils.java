/*
 * Turns plain strings into spannable text on a TextView where one or more ranges are colored,
 * optionally bolded, and clickable. Each path builds a SpannableStringBuilder from the full text,
 * attaches spans to computed ranges, installs LinkMovementMethod so touches reach the
 * ClickableSpan, and then sets the text. The ranges come from a substring search, from caller
 * indices, from the length of the clickable text as a prefix, or from the positions of
 * space-joined words. Clicks are reported either through a caller-supplied ClickableSpan or
 * through the TextClick and TextMoreClick callbacks declared here.
 */
package com.live.livesmile.utils;

import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.google.common.base.Strings;

public class HyperlinkUtils {
    /**
     * 文本里面含有一个可点击的超链接
     *
     * @param textView      需要设置的TextView
     * @param content       超链接的内容
     * @param touchContent  可点击的内容
     * @param colorString   可点击的内容的颜色 例如"#ff0000"
     * @param clickableSpan 点击响应 可以为空
     */
    public static void setTextHyperlink(TextView textView, String content, String touchContent, String colorString, @Nullable ClickableSpan clickableSpan) {
        // Styling only happens when content is non-empty and contains touchContent, with nulls
        // treated as empty for this check.
        if (Strings.nullToEmpty(content).contains(Strings.nullToEmpty(touchContent)) && Strings.nullToEmpty(content).length() > 0) {
            // Only the first occurrence is styled, and the end is exclusive: content "abcab" with
            // touchContent "ab" gives the range 0 to 2.
            int startIndex = content.indexOf(touchContent);
            int endIndex = startIndex + touchContent.length();
            SpannableStringBuilder stylesBuilder = new SpannableStringBuilder(content);
            // The color span is added only when colorString is non-empty and starts with '#';
            // anything else keeps the default color. Color.parseColor still throws
            // IllegalArgumentException if the rest is not a valid color.
            if (Strings.nullToEmpty(colorString).length() > 0 && colorString.charAt(0) == '#') {
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor(colorString));
                stylesBuilder.setSpan(colorSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            stylesBuilder.setSpan(clickableSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Without LinkMovementMethod the TextView does not route touches to a ClickableSpan,
            // so onClick would never fire.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setText(stylesBuilder);
        } else {
            // Fallback shows the content unstyled, with null shown as an empty string.
            textView.setText(Strings.nullToEmpty(content));
        }
    }


    /**
     * 文本里面含有一个可点击的超链接
     *
     * @param textView      需要设置的TextView
     * @param content       超链接的内容
     * @param startIndex    符合的文字的第一个字符在整段文字的下标值
     * @param endIndex     符合的文字最后一个字符在整段文字的下标值   （比如第一个就是中国，startIndex = 1，endIndex=2包含中和国）
     * @param colorString   可点击的内容的颜色 例如"#ff0000"
     * @param clickableSpan 点击响应 可以为空
     */
    public static void setTextHyperlink(TextView textView, String content, int startIndex, int endIndex, String colorString, @Nullable ClickableSpan clickableSpan) {
        // setSpan treats endIndex as exclusive, so startIndex 1 and endIndex 3 covers characters 1
        // and 2. Null or empty content, or an endIndex past the end, throws
        // IllegalArgumentException instead of falling back to plain text.
        if (endIndex <= Strings.nullToEmpty(content).length() && Strings.nullToEmpty(content).length() > 0) {
            SpannableStringBuilder stylesBuilder = new SpannableStringBuilder(content);
            if (Strings.nullToEmpty(colorString).length() > 0 && colorString.charAt(0) == '#') {
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor(colorString));
                stylesBuilder.setSpan(colorSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            stylesBuilder.setSpan(clickableSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setText(stylesBuilder);
        } else {
            ExceptionUtils.throwIllegalArgumentException(HyperlinkUtils.class, "touchContent does not exist");
        }
    }

    /**
     * Marks the first clickText.length() characters of string, so string should start with
     * clickText; clickText itself is never searched for. Any null argument makes the call a no-op.
     */
    public static void setTextClickable(TextView mTextView, String string, String clickText, final String colorStr, final TextClick click) {
        if (mTextView == null || string == null || clickText == null || click == null) {
            return;
        }
        SpannableStringBuilder spannable = new SpannableStringBuilder(string);
        int startIndex = 0;
        int endIndex = clickText.length();
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                click.onClick();

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor(colorStr));
            }
        };
        spannable.setSpan(clickableSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTextView.setMovementMethod(LinkMovementMethod.getInstance());
        mTextView.setText(spannable);
    }

    /**
     * 将评论昵称设置颜色回调点击
     * @param mTextView       需要变换的textview
     * @param allText         所有文字
     * @param clickText       可点击文字
     * @param colorStr        可点击文字的颜色
     * @param click           文字点击的回调
     * @param isBold          可点击文字是否加粗
     */
    public static void setTextClickableAndBold(TextView mTextView, String allText, String clickText,final String colorStr,  @Nullable final TextClick click,final boolean isBold) {
        // Unlike setTextClickable, a null click is allowed and only makes taps do nothing.
        if (mTextView == null || allText == null || clickText == null ) {
            return;
        }
        SpannableStringBuilder spannable = new SpannableStringBuilder(allText);
        int startIndex = 0;
        int endIndex = clickText.length();
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (click != null) {
                    click.onClick();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                //如果有指定颜色则使用指定颜色，否则不做改变
                if (!TextUtils.isEmpty(colorStr)){
                    ds.setColor(Color.parseColor(colorStr));
                }
                if (isBold){
                    ds.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
            }
        };
        spannable.setSpan(clickableSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTextView.setMovementMethod(LinkMovementMethod.getInstance());
        mTextView.setText(spannable);
    }


    /**
     * 设置多个按钮
     * @param textView       文本
     * @param changTexts     需要变化的文字
     * @param lastText       最后追加的文字
     * @param colors         所以改变的文字的颜色
     * @param click          多个点击的回调
     */
    public static void setMoreClickText(TextView textView, String[] changTexts, String lastText, String[] colors, final TextMoreClick click) {
        // Joins entries with single spaces, e.g. {"Tom","Ann"} becomes "Tom Ann"; the trailing
        // space is then cut off via lastIndexOf.
        StringBuilder sbBuilder = new StringBuilder();
        for (String changText : changTexts) {
            sbBuilder.append(changText).append(" ");
        }
        String joinedText = changTexts.length == 0 ? "" : sbBuilder.substring(0, sbBuilder.lastIndexOf(" "));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableStringBuilder ssb = new SpannableStringBuilder("");
        ssb.append(joinedText);
        // Splitting the joined text again means an entry containing a space yields several
        // clickable words, and colors and callback positions are indexed per word rather than per
        // entry, so colors needs one element for each word.
        String[] likeUsers = joinedText.split(" ");
        if (changTexts.length > 0) {
            int from = 0;
            for (int i = 0; i < likeUsers.length; i++) {
                String currentUser = likeUsers[i];
                int position = i;
                // Searching from the end of the previous match gives repeated names separate
                // ranges: in "Ann Ann" the second lookup starts at 3 and finds index 4.
                int index = joinedText.indexOf(currentUser, from);
                int end = index + currentUser.length();
                from = end;

                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // Calling super keeps the default link styling before the color is
                        // overridden and the underline is removed.
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor(colors[position]));
                        ds.setUnderlineText(false);    //去除下划线

                    }

                    @Override
                    public void onClick(View widget) {
                        if (click != null) {
                            click.onClick(position);
                        }
                    }
                };
                ssb.setSpan(clickableSpan, index, end, 0);
            }
        }
        // lastText is appended after a separating space and stays unstyled; with an empty array
        // the shown text starts with that space.
        textView.setText(ssb.append(" " + lastText), TextView.BufferType.SPANNABLE);
    }

    /**
     * 置于文本市场回调的接口
     * 例如回调   showToastSafe("点击了评论人"+ 位置);
     */
    public interface TextClick {
        /**
         * Callback for the single clickable range, so it carries no position.
         */
        void onClick();
    }


    /**
     * 多个可点击点击事件
     * 回调position
     */
    public interface TextMoreClick {
        /**
         * position is the index of the tapped word in the space-split joined text.
         */
        void onClick(int position);
    }



}
