/*
 * Report table bean whose query is a TBForm12Table1Query, created on first request and reused
 * afterwards.
 */
package org.galvaza.tb.bd.tbforms.indicator.tb12;

import org.jboss.seam.annotations.Name;
import org.galvaza.tb.bd.tbforms.query.TbFormQuery;
import org.galvaza.tb.bd.tbforms.query.tb12.TBForm12Table1Query;

/**
 *  TB.12 Report
 * 
 */
@Name("tBForm12Table1") 
public class TBForm12Table1 extends TBForm12 {

	TbFormQuery formQuery;

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected TbFormQuery getFormQuery() {
		// Lazy creation keeps one query per bean instance.
		if (formQuery == null)
			formQuery = new TBForm12Table1Query();
		return formQuery;
	}

}
