// Stand-in for the host's REST services log bundle: the project's logger names it, and only logs raw text through it.
package com.ibm.ws.rest.services.admin;

import java.util.ListResourceBundle;

public class RestServicesPIINonMessages extends ListResourceBundle {
    protected Object[][] getContents() {
        return new Object[0][];
    }
}
