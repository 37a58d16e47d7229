/*
 * Runs the TB 12 query for the unit and quarter chosen in the injected filters. It groups the
 * count rows into a nested map, by row value and then by outcome, for display. Subclasses only
 * choose the query.
 */
package org.galvaza.tb.bd.tbforms.indicator.tb12;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.persistence.EntityManager;

import org.galvaza.tb.bd.tbforms.query.TbFormQuery;
import org.galvaza.tb.indicators.core.IndicatorFilters;
import org.jboss.seam.annotations.In;

/**
 * TB.12 report table for the TB unit and quarter selected in the filters.
 */
public abstract class TBForm12 {

	/**
	 * Injected by Seam; getTable needs both this and the filters in place.
	 */
	@In
	EntityManager entityManager;

	@In
	IndicatorFilters indicatorFilters;

	/**
	 * @return query giving rows (row value, outcome, count)
	 */
	protected abstract TbFormQuery getFormQuery();

	/**
	 * @return count of cases by row value, then by treatment outcome
	 */
	public Map<Object, Map<Object, Long>> getTable() {
		Map<Object, Map<Object, Long>> table = new LinkedHashMap<>();
		for (Object[] row : getFormQuery().getResultList(entityManager,
				indicatorFilters.getTbunitselection().getSelected(), indicatorFilters.getQuarter())) {
			// The query's order by sets the row order, and the linked maps keep it. Pairs with no
			// cases are absent here rather than 0, unlike in the DHIS2 export.
			table.computeIfAbsent(row[0], k -> new LinkedHashMap<>()).put(row[1], (Long) row[2]);
		}
		return table;
	}
}
