/*
 * Identifier workflow for CDRoot. It passes the given client to IdentWorkflow and registers CD,
 * JavaDSL and OCL identifier visitors in the order shown.
 */
package mc.umlp.cd._tool;

import mc.ident.IIdentVisitorClient;
import mc.ident.IdentWorkflow;
import mc.javadsl._tool.JavaDSLIdentVisitor;
import mc.umlp.ocl._tool.OCLIdentVisitor;

public class CDRootIdentWorkflow extends IdentWorkflow<CDRoot> {

	/**
	 * The constructor takes any identifier client. CDLanguage supplies the Java-keywords client.
	 */
	public CDRootIdentWorkflow(IIdentVisitorClient nameVisitorClient) {
		super(CDRoot.class, nameVisitorClient);
		addVisitor(new CDIdentVisitor());
		addVisitor(new JavaDSLIdentVisitor());
		addVisitor(new JavaDSLIdentVisitor());
		addVisitor(new JavaDSLIdentVisitor());
		addVisitor(new OCLIdentVisitor());
		addVisitor(new JavaDSLIdentVisitor());
	}

}
