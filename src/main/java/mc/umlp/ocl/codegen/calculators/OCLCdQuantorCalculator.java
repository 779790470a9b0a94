package mc.umlp.ocl.codegen.calculators;

import interfaces2.ISTEntry;
import interfaces2.helper.SymbolTableInterface;

import java.util.ArrayList;
import java.util.List;

import mc.codegen.TemplateCalculator;
import mc.codegen.TemplateOperator;
import mc.umlp.ocl._ast.ASTOCLCollectionVarDeclaration;
import mc.umlp.ocl._ast.ASTOCLExistsExpr;
import mc.umlp.ocl._ast.ASTOCLExpression;
import mc.umlp.ocl._ast.ASTOCLForallExpr;
import mc.umlp.ocl._ast.ASTOCLQualifiedPrimary;
import mc.umlp.ocl._ast.OCLNodeFactory;

/**
 * This calculator checks whether a call of a quantor at ast should be
 * generated using the Manager-API of the class diagram language.
 * 
 * e.g. Person -> PersonManager.iteratorPersons()
 */
public class OCLCdQuantorCalculator extends TemplateCalculator<ASTOCLExpression> {

	/**
	 * Applies the manager and association rewrite to the collection of a forall or exists
	 * declaration; any other expression is left untouched and "cdIterator" is not set.
	 */
	@Override
	public boolean calc(ASTOCLExpression ast, TemplateOperator op) {
		SymbolTableInterface symtab = getSymboltable();
		boolean cdIterator = false;
		ASTOCLCollectionVarDeclaration declaration;
		if (ast instanceof ASTOCLForallExpr) {
			declaration = ((ASTOCLForallExpr) ast).getDeclaration();
		} else if (ast instanceof ASTOCLExistsExpr) {
			declaration = ((ASTOCLExistsExpr) ast).getDeclaration();
		} else {
			return true;
		}

		ASTOCLExpression exp = declaration.getExpression();

		// check whether cooresponding qpe. has to be transformed AND transform
		// it
		if (exp instanceof ASTOCLQualifiedPrimary) {
			// Unlike the comprehension version there is no null check on the prefix identifier;
			// resolution looks it up in the symbol table as an OCLType.
			if (((ASTOCLQualifiedPrimary) exp).getQualifications() == null) {
				ASTOCLQualifiedPrimary qualPrim = (ASTOCLQualifiedPrimary) exp;
				String typeName = qualPrim.getPrefixIdentifier();
				ISTEntry entry = symtab.resolve(typeName, "OCLType", ast);

				if (entry != null
						&& entry.getOriginalLanguage().equals(
								"CD_LANGUAGE_ID")) {
					cdIterator = true;
					// Person becomes PersonManager.iteratorPersons(). The pluralisation always
					// just appends "s".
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
		// After the first rewrite the expression has qualifications and so arrives here too; its
		// new postfix qualification stops a second rewrite.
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

				// check if the last qualification got "returned" (because no
				// next parameter)
				if (qualPrim.getQualifications() != null) {
					assoc = qualPrim.getQualifications().get(
							qualPrim.getQualifications().size() - 1);
				} else {
					assoc = qualPrim.getPrefixIdentifier();
					prefix = true;
				}

				// here, qualPrim.assoc is the association whose iterator has to
				// be called
				if (assoc != null && qualPrim.getPostfixQualification() == null) {
					// "b" becomes "iteratorBs"; an empty name would make substring throw.
					assoc = "iterator" + assoc.substring(0, 1).toUpperCase()
							+ assoc.substring(1) + "s";
					if (prefix) {
						qualPrim.setPrefixIdentifier(assoc);
					} else {
						qualPrim.getQualifications().set(
								qualPrim.getQualifications().size() - 1, assoc);
					}
					qualPrim
							.setPostfixQualification(OCLNodeFactory
									.createASTOCLArgumentQualification());
					cdIterator = true;
				}
			}
		}
		// Set only for forall and exists expressions; the early return leaves the flag unset.
		op.setValue("cdIterator", cdIterator);
		return true;
	}
}
