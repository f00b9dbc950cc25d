package androidx.databinding;

/**
 * 数据绑定组件（由应用自身生成的接口，本应用无绑定适配器）
 */
public interface DataBindingComponent {
}
