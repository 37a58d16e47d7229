/*
 * Counts one unit's cases registered in the quarter by patient type and outcome. Cases without an
 * outcome are skipped, and rows are sorted so TBForm12 shows them grouped.
 */
package org.galvaza.tb.bd.tbforms.query.tb12;

import org.galvaza.tb.bd.tbforms.query.TbFormQuery;

/**
 * Cases registered in the quarter that have an outcome, counted by patient type and outcome.
 */
public class TBForm12Table1Query extends TbFormQuery {

	@Override
	protected String getHQL() {
		return "select c.patientType, c.outcome, count(c) from TbCase c " +
				"where c.tbunit.id = :tbunitId " +
				"and c.registrationDate between :iniDate and :endDate " +
				"and c.outcome is not null " +
				"group by c.patientType, c.outcome order by c.patientType, c.outcome";
	}
}
