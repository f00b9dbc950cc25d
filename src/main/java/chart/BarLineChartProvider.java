package chart;

import h2.f_2;

import x1.j_2;

import y1.b_2;

public interface BarLineChartProvider extends ChartDataProvider {

    /**
     * Narrows the inherited getData(), so b_2 must be a subtype of e_2.
     */
    b_2 getData();

    float getHighestVisibleX();

    float getLowestVisibleX();

    /**
     * Returns the transformer for the given axis.
     *
     * @param axis the axis from which to return the transformer
     */
    f_2 getTransformer(j_2.a_2 axis);

    /**
     * Takes the same axis type as getTransformer.
     */
    boolean isInverted(j_2.a_2 axis);
}
