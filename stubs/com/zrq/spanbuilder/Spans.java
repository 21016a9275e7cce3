/*
 * Stand-in for Spans (com.zrq.spanbuilder, not served here), written from tools/view/SecrecyDialog:
 * text(...) starts a segment; click, underLine and color style the latest segment; click also lets
 * the given TextView pass taps to its links; build() gives the styled text.
 */
package com.zrq.spanbuilder;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

public class Spans {

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private final SpannableStringBuilder text = new SpannableStringBuilder();
        private int start;

        public Builder text(CharSequence segment) {
            start = text.length();
            text.append(segment);
            return this;
        }

        public Builder click(TextView view, ClickableSpan span) {
            view.setMovementMethod(LinkMovementMethod.getInstance());
            return span(span);
        }

        public Builder underLine() {
            return span(new UnderlineSpan());
        }

        public Builder color(int color) {
            return span(new ForegroundColorSpan(color));
        }

        public SpannableStringBuilder build() {
            return text;
        }

        private Builder span(Object what) {
            text.setSpan(what, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }
    }
}
