package com.valdanix.pushlibrary.rom.meizu;

/**
 * @Description: 魅族推送 辅助
 */

public interface IMeiZuPushListener {
    /**
     * 设置别名
     *
     * @param alias 添加的别名
     */
    void setAlias(String alias);

    /**
     * 删除别名
     * @param alias 删除的别名
     */
    void deleteAlias(String alias);

    /**
     * 添加标签
     *
     * @param tags  添加的标签
     */
    void addTags(String tags);

    /**
     * 删除标签
     * @param tags 删除的标签
     */
    void deleteTags(String tags);
}
