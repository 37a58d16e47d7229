package org.galvaza.tb.bd.tbforms.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.time.LocalDate;

import javax.persistence.EntityManager;

import org.galvaza.tb.bd.Quarter;
import org.galvaza.tb.indicators.core.IndicatorFilters;
import org.jboss.seam.Component;
import org.junit.Test;

import start.Start;

public class InputFormHomeTest {

	private EntityManager open(int user, Integer unit, Quarter quarter) throws Exception {
		EntityManager em = Start.open("jdbc:h2:mem:" + System.nanoTime() + ";NON_KEYWORDS=VALUE");
		Start.login(user, unit, quarter);
		return em;
	}

	private <T extends InputFormHome> T load(Class<T> type) throws Exception {
		T home = Component.create(type);
		Start.inTransaction(() -> { home.initialize(); return null; });
		return home;
	}

	private String save(InputFormHome home) throws Exception {
		return Start.inTransaction(home::save);
	}

	@Test
	public void tb10SavedValuesLoadInAFreshHomeAndAreLogged() throws Exception {
		EntityManager em = open(2, 2, new Quarter(2026, 2));
		TB10InputFormHome home = load(TB10InputFormHome.class);
		home.getData().setPresTBTestedMicroscopyMale(7);
		home.getData().setPalAttendedFemale(3);
		assertEquals("success_manag", save(home));

		TB10InputFormData data = load(TB10InputFormHome.class).getData();
		assertEquals(7, (int) data.getPresTBTestedMicroscopyMale());
		assertEquals(3, (int) data.getPalAttendedFemale());
		assertEquals(0, (int) data.getTotalCasesPresentedManually());

		Object[] log = (Object[]) em.createQuery("select action, role.name, user.id, workspace.id, unit.id, adminUnit.id, comments from TransactionLog").getSingleResult();
		assertEquals("[EDIT, TB_FORM_INPUT, 2, 1, 2, 2]", java.util.Arrays.toString(java.util.Arrays.copyOf(log, 6)));
		String xml = (String) log[6];
		assertTrue(xml, xml.contains("<value>2026Q2</value>") && xml.contains("<value>TB 10</value>")
				&& xml.contains("<title>TbFormField.PRES_TB_TESTED_MICROSCOPY_MALE</title><value>7</value>")
				&& xml.contains("<title>TbFormField.TOTAL_CASES_PRESENTED_MANUALLY</title><value>0</value>"));

		((IndicatorFilters) Component.getInstance("indicatorFilters")).setQuarterMonths(3);
		assertEquals(0, (int) load(TB10InputFormHome.class).getData().getPresTBTestedMicroscopyMale());
	}

	@Test
	public void tb11SavedValuesLoadInAFreshHome() throws Exception {
		open(2, 1, new Quarter(2026, 3));
		TB11InputFormHome home = load(TB11InputFormHome.class);
		home.getData().setIptCompletedFemale(4);
		save(home);
		assertEquals(4, (int) load(TB11InputFormHome.class).getData().getIptCompletedFemale());
		assertEquals(0, (int) load(TB11InputFormHome.class).getData().getChildForIptMale());
	}

	@Test
	public void unitViewUsesOwnUnitAndPreviousQuarter() throws Exception {
		open(1, 2, new Quarter(0, null));
		TB10InputFormHome home = load(TB10InputFormHome.class);
		LocalDate previous = LocalDate.now().minusMonths(3);
		assertEquals(1, (int) home.getSelectedTbunit().getId());
		assertEquals(previous.getYear() + "Q" + ((previous.getMonthValue() + 2) / 3), home.getQuarter().getDHIS2QuarterCode());
		assertEquals("success_unit", save(home));
	}

	@Test
	public void zeroOrNegativeStoresNoRowAndSaveReplaces() throws Exception {
		EntityManager em = open(2, 1, new Quarter(2026, 1));
		TB10InputFormHome home = load(TB10InputFormHome.class);
		home.getData().setPalAttendedMale(5);
		home.getData().setPalAttendedFemale(6);
		save(home);
		home.getData().setPalAttendedMale(0);
		home.getData().setPalAttendedFemale(-2);
		save(home);
		assertEquals(0L, em.createQuery("select count(*) from TbFormValue").getSingleResult());
		assertEquals(0, (int) load(TB10InputFormHome.class).getData().getPalAttendedFemale());
	}

	@Test
	public void missingQuarterOrRoleFails() throws Exception {
		EntityManager em = open(2, 1, new Quarter(2026, null));
		assertEquals("Quarter can't be empty.", assertThrows(RuntimeException.class, () -> load(TB10InputFormHome.class)).getMessage());

		((IndicatorFilters) Component.getInstance("indicatorFilters")).setQuarterMonths(1);
		TB10InputFormHome home = load(TB10InputFormHome.class);
		home.getData().setPalAttendedMale(5);
		Start.inTransaction(() -> em.createQuery("delete from UserRole").executeUpdate());
		assertThrows(IndexOutOfBoundsException.class, () -> save(home));
		assertEquals(0L, em.createQuery("select count(*) from TbFormValue").getSingleResult());
	}
}
