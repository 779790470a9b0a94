package mc.umlp.ocl.codegen.calculators;

import interfaces2.ISTEntry;
import interfaces2.helper.SymbolTableInterface;

import java.util.ArrayList;
import java.util.List;

import mc.codegen.TemplateCalculator;
import mc.codegen.TemplateOperator;
import mc.umlp.ocl._ast.ASTOCLCollectionVarDeclaration;
import mc.umlp.ocl._ast.ASTOCLComprehensionExpressionStyle;
import mc.umlp.ocl._ast.ASTOCLComprehensionItem;
import mc.umlp.ocl._ast.ASTOCLComprehensionItemList;
import mc.umlp.ocl._ast.ASTOCLExpression;
import mc.umlp.ocl._ast.ASTOCLQualifiedPrimary;
import mc.umlp.ocl._ast.OCLNodeFactory;

/**
 * This calculator checks whether the collection of a comprehension item at ast
 * should be generated using the Manager-API of the class diagram language.
 * 
 * e.g. Person -> PersonManager.iteratorPersons(). Also inserts iterator calls
 * for qualified primaries like a.b -> a.iteratorBs()
 */
public class OCLCdComprehensionExpressionStyleCalculator extends
		TemplateCalculator<ASTOCLComprehensionExpressionStyle> {

	/**
	 * Rewrites the collection expression of the comprehension item selected by the operator's
	 * "index" value in place and reports through "cdIterator" whether an iterator call was
	 * produced; always returns true.
	 */
	@Override
	public boolean calc(ASTOCLComprehensionExpressionStyle ast,
			TemplateOperator op) {
		SymbolTableInterface symtab = getSymboltable();
		boolean cdIterator = false;
		ASTOCLComprehensionItemList compList = ast.getComprehensionItems();

		ASTOCLComprehensionItem item = compList.get((Integer) op
				.getValue("index"));
		if (item instanceof ASTOCLCollectionVarDeclaration) {
			ASTOCLExpression exp = ((ASTOCLCollectionVarDeclaration) item)
					.getExpression();

			// check whether cooresponding qpe. has to be transformed AND
			// transform it
			if (exp instanceof ASTOCLQualifiedPrimary) {
				// Only a bare type name such as "Person" qualifies; an expression that already has
				// qualifications is left to the association step below.
				if (((ASTOCLQualifiedPrimary) exp).getPrefixIdentifier() != null
						&& ((ASTOCLQualifiedPrimary) exp).getQualifications() == null) {
					ASTOCLQualifiedPrimary qualPrim = (ASTOCLQualifiedPrimary) exp;
					String typeName = qualPrim.getPrefixIdentifier();
					ISTEntry entry = symtab.resolve(typeName, "OCLType", ast);

					if (entry != null
							&& entry.getOriginalLanguage().equals(
									"CD_LANGUAGE_ID")) {
						cdIterator = true;
						// Person becomes PersonManager.iteratorPersons(): the plural is always
						// formed by appending "s" to the type name.
						qualPrim.setPrefixIdentifier(typeName + "Manager");

						List<String> qualifications = new ArrayList<String>();
						qualifications.add("iterator" + typeName + "s");
						qualPrim.setQualifications(qualifications);
						qualPrim
								.setPostfixQualification(OCLNodeFactory
										.createASTOCLArgumentQualification());
					}
				}
			}
			
			
			// This runs after the first rewrite, which has just set qualifications, so a type
			// turned into a manager call also enters here; the postfix check below keeps it from
			// being rewritten twice.
			if (exp instanceof ASTOCLQualifiedPrimary) {
				ASTOCLQualifiedPrimary qualPrim = null;
				if (((ASTOCLQualifiedPrimary) exp).getQualifications() != null) {
					qualPrim = (ASTOCLQualifiedPrimary) exp;
					String assoc = null;
					boolean prefix = false;

					// set qualPrim to last entry in chain
					while (qualPrim.getOCLQualifiedPrimary() != null) {
						qualPrim = qualPrim.getOCLQualifiedPrimary();
					}

					// check if the last qualification got "returned" (because
					// no next parameter)
					if (qualPrim.getQualifications() != null) {
						// The last name of the chain is the association being traversed, e.g. a.b
						// yields "b".
						assoc = qualPrim.getQualifications().get(
								qualPrim.getQualifications().size() - 1);
					} else {
						assoc = qualPrim.getPrefixIdentifier();
						prefix = true;
					}

					// here, qualPrim.assoc is the association whose iterator
					// has to be called
					if (assoc != null
							&& qualPrim.getPostfixQualification() == null) {
						// Capitalises the first letter: "b" becomes "iteratorBs". An empty name
						// would make substring throw.
						assoc = "iterator"
								+ assoc.substring(0, 1).toUpperCase()
								+ assoc.substring(1) + "s";
						if (prefix) {
							qualPrim.setPrefixIdentifier(assoc);
						} else {
							qualPrim.getQualifications().set(
									qualPrim.getQualifications().size() - 1,
									assoc);
						}
						qualPrim
								.setPostfixQualification(OCLNodeFactory
										.createASTOCLArgumentQualification());
						cdIterator = true;
					}
				}
			}
		}
		// Set even when nothing was rewritten, so the template always sees a boolean.
		op.setValue("cdIterator", cdIterator);
		return true;
	}
}
