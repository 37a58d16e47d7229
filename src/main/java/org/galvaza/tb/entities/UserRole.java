/*
 * Entity with an id and a name, referenced by TransactionLog.role.
 */
package org.galvaza.tb.entities;

import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class UserRole {

	@Id
	private Integer id;

	private String name;
}
