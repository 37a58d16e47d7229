/*
 * Returns one row for each distinct combination of the six columns, with its count as the seventh
 * column. Age is grouped by exact value, and a null previouslyTreatedType forms its own group.
 */
package org.galvaza.tb.bd.tbforms.query.tb10;

import org.galvaza.tb.bd.tbforms.query.TbFormQuery;

/**
 * Cases registered in the quarter, counted by patient type, previously treated type, case
 * definition, infection site, age and gender.
 */
public class TBForm10Block1Query extends TbFormQuery {

	@Override
	protected String getHQL() {
		return "select c.patientType, c.previouslyTreatedType, c.caseDefinition, c.infectionSite, c.age, c.gender, count(c) " +
				"from TbCase c " +
				"where c.tbunit.id = :tbunitId " +
				"and c.registrationDate between :iniDate and :endDate " +
				"group by c.patientType, c.previouslyTreatedType, c.caseDefinition, c.infectionSite, c.age, c.gender";
	}
}
