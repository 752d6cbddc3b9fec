/*
 * Callback that receives a chosen item of type T together with an int click-type code.
 */
package cn.galbezo.sports.fragment;

public interface OnChooseItemListener<T> {
    void getChooseItem(T json,int clickType);
}
