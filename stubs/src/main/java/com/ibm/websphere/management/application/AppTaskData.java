// Stand-in for the host's stored application deployment task data, written from this project's callers.
package com.ibm.websphere.management.application;

import com.ibm.websphere.management.application.client.AppDeploymentTask;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.util.EcoreUtil;

import java.util.List;
import java.util.Vector;

/**
 * The deployment task data of an installed application as an EMF document of the config store
 * (applications/&lt;app&gt;.ear/deployments/&lt;app&gt;/deploymentTasks.xml): root AppDeploymentTasks with
 * tasks (AppTask: name, rows), each row (AppTaskRow) a list of values. Row 0 of a task holds the
 * column names.
 */
final class AppTaskData {
    static final String NS_URI = "http://bspace.local/models/config/apptasks.xmi";
    static final String DOCUMENT = "deploymentTasks.xml";

    static final EPackage PACKAGE;
    static final EClass TASKS;
    static final EClass TASK;
    static final EClass ROW;
    private static final EReference TASKS_TASKS;
    private static final EAttribute TASK_NAME;
    private static final EReference TASK_ROWS;
    private static final EAttribute ROW_VALUES;

    static {
        EcoreFactory f = EcoreFactory.eINSTANCE;
        PACKAGE = f.createEPackage();
        PACKAGE.setName("apptasks");
        PACKAGE.setNsPrefix("apptasks");
        PACKAGE.setNsURI(NS_URI);
        TASKS = eClass(f, "AppDeploymentTasks");
        TASK = eClass(f, "AppTask");
        ROW = eClass(f, "AppTaskRow");
        TASKS_TASKS = reference(f, TASKS, "tasks", TASK);
        TASK_NAME = f.createEAttribute();
        TASK_NAME.setName("name");
        TASK_NAME.setEType(EcorePackage.Literals.ESTRING);
        TASK.getEStructuralFeatures().add(TASK_NAME);
        TASK_ROWS = reference(f, TASK, "rows", ROW);
        ROW_VALUES = f.createEAttribute();
        ROW_VALUES.setName("values");
        ROW_VALUES.setEType(EcorePackage.Literals.ESTRING);
        ROW_VALUES.setUpperBound(-1);
        ROW_VALUES.setUnique(false);
        ROW.getEStructuralFeatures().add(ROW_VALUES);
        EPackage.Registry.INSTANCE.put(NS_URI, PACKAGE);
    }

    private AppTaskData() {
    }

    private static EClass eClass(EcoreFactory f, String name) {
        EClass c = f.createEClass();
        c.setName(name);
        PACKAGE.getEClassifiers().add(c);
        return c;
    }

    private static EReference reference(EcoreFactory f, EClass owner, String name, EClass type) {
        EReference r = f.createEReference();
        r.setName(name);
        r.setEType(type);
        r.setContainment(true);
        r.setUpperBound(-1);
        owner.getEStructuralFeatures().add(r);
        return r;
    }

    /** The document root for the tasks (null values are stored as ""). */
    @SuppressWarnings("unchecked")
    static EObject toModel(List<AppDeploymentTask> tasks) {
        EObject root = EcoreUtil.create(TASKS);
        for (AppDeploymentTask task : tasks) {
            EObject t = EcoreUtil.create(TASK);
            t.eSet(TASK_NAME, task.getName());
            String[][] data = task.getTaskData();
            for (String[] row : data == null ? new String[0][] : data) {
                EObject r = EcoreUtil.create(ROW);
                EList<String> values = (EList<String>) r.eGet(ROW_VALUES);
                for (String v : row) {
                    values.add(v == null ? "" : v);
                }
                ((EList<EObject>) t.eGet(TASK_ROWS)).add(r);
            }
            ((EList<EObject>) root.eGet(TASKS_TASKS)).add(t);
        }
        return root;
    }

    /** The tasks of a document root. */
    @SuppressWarnings("unchecked")
    static Vector<AppDeploymentTask> fromModel(EObject root) {
        Vector<AppDeploymentTask> tasks = new Vector<AppDeploymentTask>();
        for (EObject t : (EList<EObject>) root.eGet(TASKS_TASKS)) {
            EList<EObject> rows = (EList<EObject>) t.eGet(TASK_ROWS);
            String[][] data = new String[rows.size()][];
            for (int i = 0; i < data.length; i++) {
                data[i] = ((EList<String>) rows.get(i).eGet(ROW_VALUES)).toArray(new String[0]);
            }
            tasks.add(new AppDeploymentTask((String) t.eGet(TASK_NAME), data));
        }
        return tasks;
    }
}
