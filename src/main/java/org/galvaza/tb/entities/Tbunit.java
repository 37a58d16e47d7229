/*
 * Entity for a TB unit. The DHIS2 export uses its id in queries, its name as the log row title and
 * its DHIS2 org unit id as the payload's orgUnit.
 */
package org.galvaza.tb.entities;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

@Entity
public class Tbunit {

	@Id
	private Integer id;

	private String name;

	@ManyToOne
	private AdministrativeUnit adminUnit;

	/** Org unit of this TB unit in DHIS2; units without one are not exported */
	private String dhis2OrgUnitId;

	public Integer getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public AdministrativeUnit getAdminUnit() {
		return adminUnit;
	}

	public String getDhis2OrgUnitId() {
		return dhis2OrgUnitId;
	}
}
