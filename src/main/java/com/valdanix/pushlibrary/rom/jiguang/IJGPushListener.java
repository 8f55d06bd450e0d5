package com.valdanix.pushlibrary.rom.jiguang;

import java.util.Set;

/**
 * @Description: 极光推送 辅助
 */

public interface IJGPushListener {
    /**
     * 设置别名
     * @param alias 别名
     * @param sequence 序列号
     */
    void setAlias(String alias,int sequence);

    /**
     * 设置标签
     * @param sequence 序列号
     * @param tags 标签集合
     */
    void setTags(int sequence, Set<String> tags);

    /**
     * 绑定标签
     * @param sequence 序列号
     * @param tags 标签集
     */
    void addTags(int sequence, Set<String> tags);

    /**
     * 删除标签
     *
     * @param sequence 序列号
     * @param tags     标签集
     */
    void deleteTags(int sequence, Set<String> tags);

    /**
     * 清除标签
     * @param sequence 序列号
     */
    void cleanTags(int sequence);

    /**
     * 删除别名
     * @param sequence 序列号
     */
    void deleteAlias(int sequence);
}
