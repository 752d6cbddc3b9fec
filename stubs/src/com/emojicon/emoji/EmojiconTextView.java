// Stand-in for the emojicon lib's EmojiconTextView: a TextView that shows emoji text as it is, optionally at a set size.
package com.emojicon.emoji;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.widget.TextView;

public class EmojiconTextView extends TextView {
    private int emojiconSize;

    public EmojiconTextView(Context context) {
        super(context);
    }

    public EmojiconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Emoji (symbol characters) in the text are shown at this size in pixels. */
    public void setEmojiconSize(int pixels) {
        emojiconSize = pixels;
        setText(getText());
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (emojiconSize > 0 && text != null) {
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            for (int i = 0; i < text.length(); ) {
                int cp = Character.codePointAt(text, i), n = Character.charCount(cp);
                if (Character.getType(cp) == Character.OTHER_SYMBOL)
                    builder.setSpan(new AbsoluteSizeSpan(emojiconSize), i, i + n, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                i += n;
            }
            text = builder;
        }
        super.setText(text, type);
    }
}
