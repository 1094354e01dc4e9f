package com.ibm.bspace.admin.tasks.portal.util;

import javax.management.Attribute;
import javax.management.AttributeList;

/**
 * One J2EEResourceProperty to write: its name, value, description and required flag.
 */
public class ConfigServiceAttribute {

	private final String name;

	private final String value;

	private final String description;

	private final boolean required;

	public ConfigServiceAttribute(String name, String value, String description, boolean required) {
		this.name = name;
		this.value = value;
		this.description = description;
		this.required = required;
	}

	public String getName() {
		return name;
	}

	/**
	 * The attributes in the form the config service takes for a J2EEResourceProperty: name,
	 * value, description and required (a Boolean). A new list on every call.
	 */
	public AttributeList getJmxAttributes() {
		AttributeList attributes = new AttributeList();
		attributes.add(new Attribute("name", name));
		attributes.add(new Attribute("value", value));
		attributes.add(new Attribute("description", description));
		attributes.add(new Attribute("required", Boolean.valueOf(required)));
		return attributes;
	}
}
