package com.valdanix.pushlibrary.rom.huawei;

/**
 * @Description: 华为推送 辅助
 */

public interface IHuaWeiPushListener {
    /**
     * 删除 token
     */
    void deleteToken();

    /**
     * 添加标签
     *
     * @param tags
     */
    void addTags(String tags);

    /**
     * 删除标签
     *
     * @param tags
     */
    void deleteTags(String tags);
}
