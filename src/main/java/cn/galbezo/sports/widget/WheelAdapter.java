package cn.galbezo.sports.widget;

/**
 * Wheel adapter.
 */
public interface WheelAdapter {
	
    /**
     * 获取数据个数
     */
    public int getItemsCount();
    
    /**
     * 获取item
     * @param index
     * @return
     */
    public String getItem(int index);
    
    /**
     * 最大的长度
     * @return
     */
    public int getMaximumLength();
}
