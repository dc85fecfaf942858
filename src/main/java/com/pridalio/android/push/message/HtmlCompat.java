/*
 * Converts HTML text into a Spanned object using whichever Html.fromHtml overload the running SDK
 * level supports.
 */
package com.pridalio.android.push.message;

import android.os.Build;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.Spanned;

/**
 * 실행 중인 SDK 버전에 맞게 HTML 문자열을 변환한다.
 */
final class HtmlCompat {

    private HtmlCompat() {}

    @NonNull
    @SuppressWarnings("deprecation")
    static Spanned fromHtmlString(@NonNull String source) {
        // From API N onward the mode-taking overload is used; earlier levels only have the
        // one-argument form, which is deprecated, hence the suppressed warning.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(source);
    }
}
