// Stand-in for the outside OCL language: prints OCL nodes in the syntax that the parser reads.
package mc.umlp.ocl.prettyprint;

import mc.ast.ConcretePrettyPrinter;
import mc.common._ast.ASTMCImportStatement;
import mc.helper.NameHelper;
import mc.types.helper.TypesPrinter;
import mc.umlp.ocl._ast.*;

public class OCLConcretePrettyPrinter extends ConcretePrettyPrinter {

  protected static String opt(String prefix, String text) {
    return text == null ? "" : prefix + text;
  }

  public void print(ASTMCCompilationUnit node) {
    for (ASTMCImportStatement i : node.getImportStatements()) {
      p.println("import " + NameHelper.importStatementToString(i) + ";");
    }
    out(node.getOCLFile());
  }

  public void print(ASTOCLFile node) {
    for (ASTOCLConstraint c : node.getConstraints()) {
      out(c, ";\n");
    }
  }

  public void print(ASTOCLInvariant node) {
    if (node.getOCLClassContext() != null) {
      out("context ", node.getOCLClassContext(), " ");
    }
    if (node.getOCLClassContext() != null || node.getName() != null) {
      out("inv", opt(" ", node.getName()), ": ");
    }
    out(node.getExpression());
  }

  public void print(ASTOCLClassContext node) {
    print(node.getContextDefinitions(), ", ");
  }

  public void print(ASTOCLContextDefinition node) {
    out(node.printClassName(), opt(" ", node.getName()));
  }

  public void print(ASTOCLOperationConstraint node) {
    out("context ", node.getOCLOperationSignature());
    if (node.getDeclarations().size() > 0) {
      out(" let ", node.getDeclarations());
    }
    if (node.getPre() != null) {
      out(" pre", opt(" ", node.getPreName()), ": ", node.getPre());
    }
    if (node.getPost() != null) {
      out(" post", opt(" ", node.getPostName()), ": ", node.getPost());
    }
  }

  public void print(ASTOCLMethodSignature node) {
    out(TypesPrinter.printType(node.getReturnType()), " ", node.getClassName().toString(), ".", node.getMethodName(),
        node.getOCLParameters());
  }

  public void print(ASTOCLConstructorSignature node) {
    out("new ", TypesPrinter.printType(node.getReferenceType()), node.getOCLParameters());
  }

  public void print(ASTOCLParameters node) {
    out("(");
    print(node.getParams(), ", ");
    out(")");
  }

  public void print(ASTOCLParameterDeclaration node) {
    out(TypesPrinter.printType(node.getType()), " ", node.getName());
  }

  public void print(ASTOCLDeclarationList node) {
    print(node.getList(), "; ");
  }

  public void print(ASTOCLVariableDeclaration node) {
    out(node.getType() == null ? null : TypesPrinter.printType(node.getType()) + " ", node.getName(), " = ",
        node.getExpression());
  }

  public void print(ASTOCLCollectionVarDeclaration node) {
    out(node.getName(), " in ", node.getExpression());
  }

  public void print(ASTOCLForallExpr node) {
    out("forall ", node.getDeclaration(), ": ", node.getExpression());
  }

  public void print(ASTOCLExistsExpr node) {
    out("exists ", node.getDeclaration(), ": ", node.getExpression());
  }

  public void print(ASTOCLInfixExpression node) {
    out(node.getLeft(), " " + node.getOperator() + " ", node.getRight());
  }

  /** A space after "not", and between "-" and a negated operand (so "- -a" does not become "--a"). */
  public void print(ASTOCLPrefixExpression node) {
    String op = node.getOperator();
    boolean space = op.equals("not") || op.equals("-") && node.getExpression() instanceof ASTOCLPrefixExpression;
    out(space ? op + " " : op, node.getExpression());
  }

  public void print(ASTOCLLiteral node) {
    out(node.getSource());
  }

  public void print(ASTOCLTypeCastExpr node) {
    out("(" + TypesPrinter.printType(node.getType()) + ") ", node.getExpression());
  }

  public void print(ASTOCLParenthizedExpr node) {
    out("(", node.getExpression(), ")", node.getQualification() == null ? null : ".", node.getQualification());
  }

  public void print(ASTOCLComprehensionPrimary node) {
    out(node.getCollectionKind(), node.getExpression(), node.getQualification() == null ? null : ".",
        node.getQualification());
  }

  public void print(ASTOCLComprehensionExpressionStyle node) {
    out("{", node.getExpression(), " | ", node.getComprehensionItems(), "}");
  }

  public void print(ASTOCLComprehensionItemList node) {
    print(node.getList(), ", ");
  }

  public void print(ASTOCLQualifiedPrimary node) {
    out(node.isThis() ? "this" : node.isSuper() ? "super" : node.isRes() ? "result" : node.getPrefixIdentifier());
    if (node.getQualifications() != null) {
      for (String q : node.getQualifications()) {
        out(".", q);
      }
    }
    out(node.getPostfixQualification(), node.getOCLQualifiedPrimary() == null ? null : ".",
        node.getOCLQualifiedPrimary());
  }

  public void print(ASTOCLArgumentQualification node) {
    out("(");
    print(node.getArguments(), ", ");
    out(")");
  }
}
