/*
 * Binds a unit id and the quarter's first and last day to a subclass's HQL and returns the raw
 * rows. Subclasses override createQuery to bind extra parameters before these three are set.
 */
package org.galvaza.tb.bd.tbforms.query;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.galvaza.tb.bd.Quarter;
import org.galvaza.tb.entities.Tbunit;

/**
 * Query of a TB form for one TB unit and quarter. The HQL takes the parameters tbunitId, iniDate
 * and endDate.
 */
public abstract class TbFormQuery {

	protected abstract String getHQL();

	protected Query createQuery(EntityManager entityManager) {
		return entityManager.createQuery(getHQL());
	}

	@SuppressWarnings("unchecked")
	public List<Object[]> getResultList(EntityManager entityManager, Tbunit tbunit, Quarter quarter) {
		// HQL between is inclusive, so cases on the quarter's last day are counted.
		return createQuery(entityManager)
			.setParameter("tbunitId", tbunit.getId())
			.setParameter("iniDate", quarter.getIniDate())
			.setParameter("endDate", quarter.getEndDate())
			.getResultList();
	}
}
