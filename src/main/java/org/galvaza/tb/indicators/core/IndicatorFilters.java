/*
 * Seam component holding the chosen unit and quarter. getQuarter builds a fresh Quarter on every
 * call from the stored year and quarter number. TBForm12 passes that Quarter, with the selected
 * unit, to its query.
 */
package org.galvaza.tb.indicators.core;

import org.galvaza.tb.bd.Quarter;
import org.galvaza.tb.entities.AdministrativeUnit;
import org.galvaza.tb.entities.Tbunit;
import org.jboss.seam.annotations.Name;

/**
 * Unit and quarter chosen by the user for forms and reports.
 */
@Name("indicatorFilters")
public class IndicatorFilters {

	private final TbunitSelection tbunitselection = new TbunitSelection();

	/**
	 * Stays 0 until it is set.
	 */
	private int quarterYear;

	/**
	 * Null until set. A Quarter built while it is null cannot give dates.
	 */
	private Integer quarterMonths;

	public Quarter getQuarter() {
		return new Quarter(quarterYear, quarterMonths);
	}

	public void setQuarterYear(int quarterYear) {
		this.quarterYear = quarterYear;
	}

	/** @param quarterMonths number of the quarter, 1 to 4 */
	public void setQuarterMonths(Integer quarterMonths) {
		this.quarterMonths = quarterMonths;
	}

	public TbunitSelection getTbunitselection() {
		return tbunitselection;
	}

	public static class TbunitSelection {

		/**
		 * The admin unit choice, held inside the unit selection.
		 */
		private final AdminUnitSelection auselection = new AdminUnitSelection();

		private Tbunit selected;

		public Tbunit getSelected() {
			return selected;
		}

		public void setSelected(Tbunit selected) {
			this.selected = selected;
		}

		public AdminUnitSelection getAuselection() {
			return auselection;
		}
	}

	public static class AdminUnitSelection {

		private AdministrativeUnit selectedUnit;

		public void setSelectedUnit(AdministrativeUnit selectedUnit) {
			this.selectedUnit = selectedUnit;
		}
	}
}
