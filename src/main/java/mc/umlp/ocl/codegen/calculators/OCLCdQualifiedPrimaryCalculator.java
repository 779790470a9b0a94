/*
 * Computes the Java text emitted for "this", "result" and the leading identifier of a qualified
 * primary, and stores it under the keys "this", "result" and "prefix". Inside an invariant with
 * exactly one context, "this" becomes the context name. Inside an operation constraint, "this"
 * becomes "callee", and result and parameters become slots of a params array. Locally declared
 * variables take their names from the variable-naming instance. When the parent node is a type
 * cast, the bare array element is emitted because the cast is applied later; otherwise a cast to
 * the boxed type is inserted.
 */
package mc.umlp.ocl.codegen.calculators;

import mc.codegen.TemplateCalculator;
import mc.codegen.TemplateOperator;
import mc.types._ast.ASTType;
import mc.types.helper.TypesPrinter;
import mc.umlp.ocl._ast.ASTOCLComprehensionPrimary;
import mc.umlp.ocl._ast.ASTOCLConstructorSignature;
import mc.umlp.ocl._ast.ASTOCLContextDefinition;
import mc.umlp.ocl._ast.ASTOCLDeclaration;
import mc.umlp.ocl._ast.ASTOCLDeclarationList;
import mc.umlp.ocl._ast.ASTOCLInvariant;
import mc.umlp.ocl._ast.ASTOCLMethodSignature;
import mc.umlp.ocl._ast.ASTOCLOperationConstraint;
import mc.umlp.ocl._ast.ASTOCLParameterDeclaration;
import mc.umlp.ocl._ast.ASTOCLParameters;
import mc.umlp.ocl._ast.ASTOCLParenthizedExpr;
import mc.umlp.ocl._ast.ASTOCLQualifiedPrimary;
import mc.umlp.ocl._ast.ASTOCLTypeCastExpr;
import mc.umlp.ocl._ast.ASTOCLVariableDeclaration;
import mc.umlp.ocl.codegen.infrastructure.OCLHelper;
import mc.umlp.ocl.codegen.infrastructure.OCLVariableNaming;

public class OCLCdQualifiedPrimaryCalculator extends
		TemplateCalculator<ASTOCLQualifiedPrimary> {

	@Override
	public boolean calc(ASTOCLQualifiedPrimary ast, TemplateOperator op) {
		// These defaults are kept when no enclosing invariant or operation constraint changes
		// them.
		String thisVal = "this";
		String resultVal = "result";
		String prefixVal = ast.getPrefixIdentifier();

		OCLVariableNaming vNaming = OCLVariableNaming.getInstance();

		ASTOCLOperationConstraint constraint = OCLHelper
				.getOperationConstraint(ast);
		ASTOCLInvariant invariant = OCLHelper.getInvariant(ast);

		// Name for 'this'
		if (ast.isThis() || ast.isSuper()) {
			// Only an invariant with exactly one context definition renames "this"; with zero or
			// several definitions it stays "this".
			if (invariant != null
					&& invariant.getOCLClassContext() != null
					&& invariant.getOCLClassContext().getContextDefinitions()
							.size() == 1) {
				ASTOCLContextDefinition c = invariant.getOCLClassContext()
						.getContextDefinitions().get(0);

				if (c.getName() != null) {
					thisVal = c.getName();
				} else {
					// An unnamed context definition is referred to as _contextParam0.
					thisVal = "_contextParam0";
				}
			}

			// constraint overrides name
			if (constraint != null) {
				// This check runs after the invariant check, so inside an operation constraint
				// "callee" always wins.
				thisVal = "callee";
			}
		}

		// Name for 'result'
		if (ast.isRes() && constraint != null) {
			ASTOCLParameters parameters = null;
			ASTType type = null;

			// The result type is the method's return type, or for a constructor its reference
			// type.
			if (constraint.getOCLOperationSignature() instanceof ASTOCLMethodSignature) {
				ASTOCLMethodSignature methodSig = (ASTOCLMethodSignature) constraint
						.getOCLOperationSignature();
				parameters = methodSig.getOCLParameters();
				type = (ASTType) methodSig.getReturnType();
			} else if (constraint.getOCLOperationSignature() instanceof ASTOCLConstructorSignature) {
				ASTOCLConstructorSignature constrSig = (ASTOCLConstructorSignature) constraint
						.getOCLOperationSignature();
				parameters = constrSig.getOCLParameters();
				type = constrSig.getReferenceType();
			}

			// The result occupies the params slot just after the parameters. With two parameters
			// and an int return type, it is params[2] under a cast parent, and
			// ((Integer)params[2]) otherwise.
			if (ast.get_Parent() instanceof ASTOCLTypeCastExpr) {
				// first cast will happen later
				resultVal = "params[" + parameters.getParams().size() + "]";
			} else {
				// cast is already in, just add result
				String typeName = TypesPrinter.printType(type);
				typeName = convertPrimitiveTypes(typeName);
				resultVal = "((" + typeName + ")params["
						+ parameters.getParams().size() + "])";
			}
		}

		// Name for prefix params and variables
		if (ast.getPrefixIdentifier() != null && constraint != null
				&& !hasPrefix(ast)) {
			// This branch runs only for a leading identifier, meaning one that hasPrefix does not
			// place after another qualified primary, a comprehension or a parenthesized
			// expression.
			String varName = ast.getPrefixIdentifier();

			ASTOCLDeclarationList declarations = constraint.getDeclarations();
			ASTOCLParameters parameters = null;

			if (constraint.getOCLOperationSignature() instanceof ASTOCLMethodSignature) {
				ASTOCLMethodSignature methodSig = (ASTOCLMethodSignature) constraint
						.getOCLOperationSignature();
				parameters = methodSig.getOCLParameters();
			} else if (constraint.getOCLOperationSignature() instanceof ASTOCLConstructorSignature) {
				ASTOCLConstructorSignature constrSig = (ASTOCLConstructorSignature) constraint
						.getOCLOperationSignature();
				parameters = constrSig.getOCLParameters();
			}

			// Check if prefix is a local variable
			for (int i = 0; i < declarations.size(); i++) {
				// Local variables declared in the constraint are renamed first, and a parameter
				// with the same name overrides them because the parameter loop runs afterwards.
				ASTOCLDeclaration decl = declarations.get(i);

				if (decl instanceof ASTOCLVariableDeclaration) {
					ASTOCLVariableDeclaration varDecl = (ASTOCLVariableDeclaration) decl;

					if (varName.equals(varDecl.getName())) {
						prefixVal = vNaming.getName(varDecl, 1);
					}
				}
			}

			// Check if prefix is a parameter
			for (int i = 0; i < parameters.getParams().size(); i++) {
				ASTOCLParameterDeclaration param = parameters.getParams()
						.get(i);

				// Parameter i maps to params[i]. For example, a second parameter x of type double
				// becomes ((Double)params[1]), and if several parameters match, the last one wins.
				if (varName.equals(param.getName())) {
					if (ast.get_Parent() instanceof ASTOCLTypeCastExpr) {
						// first cast will happen later
						prefixVal = "params[" + i + "]";
					} else {
						// cast is already in, just add variable
						String typeName = TypesPrinter.printType(param
								.getType());
						typeName = convertPrimitiveTypes(typeName);
						prefixVal = "((" + typeName + ")params[" + i + "])";
					}

				}
			}
		}

		// All three values are always set, so templates can read them without checking for null.
		op.setValue("this", thisVal);
		op.setValue("result", resultVal);
		op.setValue("prefix", prefixVal);

		return true;
	}

	/**
	 * Converts Java primitive types to their object version, s.t., the
	 * generated code can run.
	 * 
	 * @param typeName
	 *            name of Java type
	 * @return Java object type, if name is primitive, otherwise unchanged
	 */
	private String convertPrimitiveTypes(String typeName) {
		// Only exact matches of the printed name are boxed, so array types such as int[] are
		// returned unchanged.
		if (typeName.equals("boolean"))
			return "Boolean";
		if (typeName.equals("byte"))
			return "Byte";
		if (typeName.equals("char"))
			return "Character";
		if (typeName.equals("short"))
			return "Short";
		if (typeName.equals("int"))
			return "Integer";
		if (typeName.equals("float"))
			return "Float";
		if (typeName.equals("long"))
			return "Long";
		if (typeName.equals("double"))
			return "Double";

		return typeName;
	}

	/**
	 * The parent checks use the node type, and the parenthesized case also requires this primary
	 * to be that expression's qualification, compared by identity. A true result means the
	 * identifier is not looked up as a variable or parameter.
	 */
	private boolean hasPrefix(ASTOCLQualifiedPrimary primary) {
		return primary.get_Parent() instanceof ASTOCLQualifiedPrimary
				|| primary.get_Parent() instanceof ASTOCLComprehensionPrimary
				|| (primary.get_Parent() instanceof ASTOCLParenthizedExpr && ((ASTOCLParenthizedExpr) primary
						.get_Parent()).getQualification() == primary);
	}
}
