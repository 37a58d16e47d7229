package org.galvaza.tb.bd.tbforms.indicator.tb12;

import static org.junit.Assert.assertEquals;

import javax.persistence.EntityManager;

import org.galvaza.tb.bd.Quarter;
import org.jboss.seam.Component;
import org.junit.Test;

import start.Start;

public class TBForm12Test {

	@Test
	public void tablesCountUnitCasesOfTheQuarterByOutcome() throws Exception {
		EntityManager em = Start.open("jdbc:h2:mem:tb12;NON_KEYWORDS=VALUE");
		Start.login(2, 1, new Quarter(2026, 3));
		Start.inTransaction(() -> em.createNativeQuery("insert into TbCase (id, tbunit_id, registrationDate, patientType, infectionSite, outcome) values "
				+ "(100, 1, '2026-09-01', 'NEW', 'EXTRAPULMONARY', 'LOST_TO_FOLLOW_UP'), (101, 1, '2026-10-01', 'NEW', 'PULMONARY', 'CURED')").executeUpdate());

		TBForm12 table1 = Component.create(TBForm12Table1.class);
		TBForm12 table2 = Component.create(TBForm12Table2.class);
		assertEquals("{NEW={CURED=2, LOST_TO_FOLLOW_UP=1}, PREVIOUSLY_TREATED={DIED=1}}", table1.getTable().toString());
		assertEquals("{EXTRAPULMONARY={LOST_TO_FOLLOW_UP=1}, PULMONARY={CURED=2, DIED=1}}", table2.getTable().toString());
	}
}
