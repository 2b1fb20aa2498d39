/*
 * Sends a finger lift on a URLSpan to a new MURLSpan for that span's URL, and leaves every other
 * touch to LinkMovementMethod. getInstance returns one shared instance, created on its first call.
 */
package com.melbebex.nms.other.msg.span;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 消息中的链接点击: a tap on a URLSpan (such as the phone numbers MessageTextHandler marks) goes to
 * the registered IUrlSpanActions through MURLSpan, instead of opening the URL.
 */
public class MLinkMovementMethod extends LinkMovementMethod {

    private static MLinkMovementMethod instance;

    public static MLinkMovementMethod getInstance() {
        if (instance == null) {
            instance = new MLinkMovementMethod();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Converts the touch point to text-layout coordinates. It subtracts the padding so
            // that 0 is the text's edge, and adds the scroll so that scrolled-away lines count.
            // For example, a tap at x=50 with 10 px of left padding and no scroll gives x=40.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            Layout layout = widget.getLayout();
            // Finds the line under y, then the character offset nearest to x on that line. A tap
            // past the end of a short line maps to that line's end.
            int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
            // Asks for the spans that cover that one offset. When several overlap, only the first
            // is used.
            URLSpan[] links = buffer.getSpans(offset, offset, URLSpan.class);
            if (links.length != 0) {
                // The click goes through a fresh MURLSpan built from the URL, not through the span
                // found in the text.
                new MURLSpan(links[0].getURL()).onClick(widget);
                return true;
            }
        }
        // Down, move and cancel events, and lifts away from any link, keep the parent's behaviour.
        return super.onTouchEvent(widget, buffer, event);
    }
}
