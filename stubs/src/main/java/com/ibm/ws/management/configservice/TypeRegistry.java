// Stand-in for the host's config type registry, written from this project's callers (declared, never used).
package com.ibm.ws.management.configservice;

public class TypeRegistry {
}
