/*
 * Fills the template operator with the values used to generate a file: a helper, a variable-naming
 * object, a configuration, the names of the classes found in the tree, and the list of imports.
 * Node annotations take precedence over the default naming and configuration. Implicit imports
 * come from the node itself, and an import visitor then combines them with the configuration to
 * produce the final import list. The "config" value has to be set before the import visitor reads
 * it back from the operator.
 */
package mc.umlp.ocl.codegen.calculators;

import java.util.ArrayList;
import java.util.List;

import mc.ast.AbstractVisitor;
import mc.codegen.TemplateCalculator;
import mc.codegen.TemplateOperator;
import mc.common._ast.ASTMCImportStatement;
import mc.helper.NameHelper;
import mc.umlp.cd._ast.ASTCDDefinition;
import mc.umlp.common._ast.UMLPNode;
import mc.umlp.ocl._ast.ASTMCCompilationUnit;
import mc.umlp.ocl._ast.ASTOCLFile;
import mc.umlp.ocl.codegen.configuration.CodegenConfiguration;
import mc.umlp.ocl.codegen.infrastructure.OCLHelper;
import mc.umlp.ocl.codegen.infrastructure.OCLTypeImportRequest;
import mc.umlp.ocl.codegen.infrastructure.OCLVariableNaming;
import mc.umlp.ocl.codegen.visitors.OCLClassesVisitor;
import mc.umlp.ocl.codegen.visitors.OCLImportVisitor;
import mc.umlp.ocl.ets.entries.OCLTypeEntry;

/**
 * Basic Values for OCL notation.
 * 
 */
public class OCLCdFileCalculator extends TemplateCalculator<UMLPNode> {

	@Override
	public boolean calc(UMLPNode ast, TemplateOperator op) {
		OCLCalculatorHelper.addConfigurationValues(op);
		op.setValue("helper", new OCLHelper());

		// When the node carries an annotation, its value is used as is; otherwise the shared
		// naming instance and a fresh default configuration are used.
		if (ast.get_Annotation("OCL_VNAMING") != null) {
			op.setValue("vnaming", ast.get_Annotation("OCL_VNAMING"));
		} else {
			op.setValue("vnaming", OCLVariableNaming.getInstance());
		}

		if (ast.get_Annotation("OCL_CONFIG") != null) {
			op.setValue("config", ast.get_Annotation("OCL_CONFIG"));
		} else {
			op.setValue("config", new CodegenConfiguration());
		}

		// collect the names of all classes
		List<String> classes = new ArrayList<String>();

		OCLClassesVisitor clVis = new OCLClassesVisitor();
		// The classes visitor walks the whole subtree under the node, and only the names of the
		// type entries it collects are kept.
		AbstractVisitor.run(clVis, ast);
		for (OCLTypeEntry t : clVis.getClassesResults().getClasses()) {
			classes.add(t.getName());
		}
		op.setValue("classes", classes);

		// read imports
		List<String> implicitImports = new ArrayList<String>();

		// An OCL file takes its implicit imports from the import statements of its enclosing
		// compilation unit.
		if (ast instanceof ASTOCLFile) {
			ASTMCCompilationUnit unit = ((ASTOCLFile) ast).getMainParent();

			for (ASTMCImportStatement importEntry : unit.getImportStatements()) {
				implicitImports.add(NameHelper
						.importStatementToString(importEntry));
			}
		}

		// A class diagram definition contributes its own imports plus a wildcard on its qualified
		// name; for example, package a.b and name Shop give "a.b.Shop.*".
		if (ast instanceof ASTCDDefinition) {
			ASTCDDefinition cdDefinition = (ASTCDDefinition) ast;

			for (String importEntry : cdDefinition.printImportList()) {
				implicitImports.add(importEntry);
			}

			implicitImports.add(cdDefinition.printPackage() + "."
					+ cdDefinition.printName() + ".*");
		}

		List<String> importList = new ArrayList<String>();

		// The configuration is read back from the operator, so an annotation value of any other
		// type fails this cast.
		OCLImportVisitor impVis = new OCLImportVisitor(
				(CodegenConfiguration) op.getValue("config"), implicitImports);
		AbstractVisitor.run(impVis, ast);
		for (OCLTypeImportRequest req : impVis.getImportResults().getImports()) {
			importList.add(req.toString());
		}

		op.setValue("importList", importList);

		return true;
	}
}
