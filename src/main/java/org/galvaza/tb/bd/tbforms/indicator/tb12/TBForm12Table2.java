/*
 * Second table of the same report: supplies a TBForm12Table2Query, built on the first getFormQuery
 * call and kept afterwards.
 */
package org.galvaza.tb.bd.tbforms.indicator.tb12;

import org.jboss.seam.annotations.Name;
import org.galvaza.tb.bd.tbforms.query.TbFormQuery;
import org.galvaza.tb.bd.tbforms.query.tb12.TBForm12Table2Query;

/**
 * TB.12 Report, second table
 * 
 */
@Name("tBForm12Table2") 
public class TBForm12Table2 extends TBForm12 {
	
	TbFormQuery formQuery;

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected TbFormQuery getFormQuery() {
		// Null only until the first call.
		if (formQuery == null) 
			formQuery = new TBForm12Table2Query();
		return formQuery;
	}
}
