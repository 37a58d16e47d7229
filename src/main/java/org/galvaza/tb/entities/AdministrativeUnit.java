/*
 * Entity with an id and a name; getFullDisplayName2 returns the name alone.
 */
package org.galvaza.tb.entities;

import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class AdministrativeUnit {

	@Id
	private Integer id;

	private String name;

	public String getFullDisplayName2() {
		return name;
	}
}
