// Stand-in for the BlurBehind lib's OnBlurCompleteListener: told when the screen has been captured and blurred.
package com.blur;

public interface OnBlurCompleteListener {
    void onBlurComplete();
}
