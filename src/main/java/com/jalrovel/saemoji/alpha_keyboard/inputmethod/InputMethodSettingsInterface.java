/*
 * Callbacks for customizing the input method settings category title and the subtype enabler
 * entry, each by resource ID or by a direct title or icon.
 */
package com.jalrovel.saemoji.alpha_keyboard.inputmethod;

import android.graphics.drawable.Drawable;

public interface InputMethodSettingsInterface {
    void setInputMethodSettingsCategoryTitle(int resId);

    void setInputMethodSettingsCategoryTitle(CharSequence title);

    void setSubtypeEnablerIcon(int resId);

    void setSubtypeEnablerIcon(Drawable drawable);

    void setSubtypeEnablerTitle(int resId);

    void setSubtypeEnablerTitle(CharSequence title);
}
