package app.model;

import java.io.Serializable;

/**
 * 激活回传接口返回（内容不使用）
 */
public final class InexactData implements Serializable {
}
