package com.fennorio.collab.dms.common.domain;

import com.fennorio.base.persistence.transfer.BaseVO;

/**
 * (H) Holds values of drawing series.
 */
public class DrawingSeriesVO extends BaseVO
{
	/**
	 * @value_disp_Drawing Series Id
	 */
	public int drawingSeriesId;
	
	/**
	 * @values_disp_Drawing Series
	 */
	public String drawingSeriesName;
}
