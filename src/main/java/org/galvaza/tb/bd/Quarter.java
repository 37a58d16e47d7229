/*
 * Holds a year and a quarter number, and derives from them the quarter's first and last day, its
 * DHIS2 period code and the quarter before it. The date methods and getPreviousQuarter need a
 * non-null quarter number.
 */
package org.galvaza.tb.bd;

import java.time.LocalDate;
import java.util.Date;

/**
 * A quarter of a year. The quarter number is 1 to 4, or null when none was chosen.
 */
public class Quarter {

	private final int year;
	private final Integer quarter;

	public Quarter(int year, Integer quarter) {
		this.year = year;
		this.quarter = quarter;
	}

	public static Quarter getCurrentQuarter() {
		LocalDate today = LocalDate.now();
		// Integer division maps months 1-3 to 1, 4-6 to 2, and so on; e.g. month 8 gives (8+2)/3 =
		// 3.
		return new Quarter(today.getYear(), (today.getMonthValue() + 2) / 3);
	}

	public Quarter getPreviousQuarter() {
		// Quarter 1 wraps to quarter 4 of the year before; any other quarter steps back one within
		// the same year.
		return quarter == 1 ? new Quarter(year - 1, 4) : new Quarter(year, quarter - 1);
	}

	private LocalDate getIniLocalDate() {
		// The first month of quarter q is 3q-2, e.g. quarter 3 starts on the first day of month 7.
		return LocalDate.of(year, quarter * 3 - 2, 1);
	}

	public Date getIniDate() {
		return java.sql.Date.valueOf(getIniLocalDate());
	}

	/** @return last day of the quarter */
	public Date getEndDate() {
		// Adds three months to the first day and steps back one day, e.g. quarter 3 ends on the
		// last day of month 9, whatever that month's length.
		return java.sql.Date.valueOf(getIniLocalDate().plusMonths(3).minusDays(1));
	}

	/** @return period of the quarter in DHIS2, such as 2026Q3 */
	public String getDHIS2QuarterCode() {
		return year + "Q" + quarter;
	}

	public int getYear() {
		return year;
	}

	public Integer getQuarter() {
		return quarter;
	}
}
