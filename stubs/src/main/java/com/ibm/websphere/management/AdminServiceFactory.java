// Stand-in for the host's admin service factory, written from this project's callers.
package com.ibm.websphere.management;

/**
 * Gives the admin service of this process. The stand-in always has one (process named by the
 * system property "was.process.name", default "server1") holding the application management
 * object, so callers take their in-process path: they register JMX listeners on that object and
 * get the application event notifications through it.
 */
public class AdminServiceFactory {
    private static final AdminService adminService = create();

    private static AdminService create() {
        String process = System.getProperty("was.process.name", "server1");
        AdminService service = new AdminService(process);
        service.registerName(AdminService.name("WebSphere:type=AppManagement,name=AppManagement,process=" + process));
        return service;
    }

    public static AdminService getAdminService() {
        return adminService;
    }
}
