/*
 * Runs card-checker visitors for CD, JavaDSL and OCL nodes over one root's AST in a single
 * traversal. Every checker reports to that root's error delegator.
 */
package mc.umlp.cd._symtab;

import mc.DSLRoot;
import mc.DSLWorkflow;
import mc.ast.Visitor;
import mc.javadsl._symtab.JavaDSLCardCheckerVisitor;
import mc.umlp.ocl._symtab.OCLCardCheckerVisitor;

public class CDJavaLanguageCardCheckerWorkflow extends DSLWorkflow<DSLRoot<?>> {

	public CDJavaLanguageCardCheckerWorkflow(
			Class<? extends DSLRoot<?>> responsibleClass) {
		// The raw Class cast lets the wildcard-typed argument fit the superclass constructor's
		// parameter type.
		super((Class) responsibleClass);
	}

	/**
	 * All clients are attached to one Visitor in the order shown, and one startVisit call walks
	 * the whole AST with them.
	 */
	public void run(DSLRoot<?> root) {
		Visitor v = new Visitor();
		v.addClient(new CDCardCheckerVisitor(root.getErrorDelegator()));
		v.addClient(new JavaDSLCardCheckerVisitor(root.getErrorDelegator()));
		v.addClient(new JavaDSLCardCheckerVisitor(root.getErrorDelegator()));
		v.addClient(new JavaDSLCardCheckerVisitor(root.getErrorDelegator()));
		v.addClient(new OCLCardCheckerVisitor(root.getErrorDelegator()));
		v.addClient(new JavaDSLCardCheckerVisitor(root.getErrorDelegator()));
		v.startVisit(root.getAst());
	}

	
}
