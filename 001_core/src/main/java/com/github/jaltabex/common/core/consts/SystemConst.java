package com.github.jaltabex.common.core.consts;

/**
 * @Description: 系统相关常量
 */
public interface SystemConst {

    /**
     * 当前系统可用处理器数
     */
    int AVAILABLE_PROCESSORS = Runtime.getRuntime().availableProcessors();
}
