// Stand-in for the OCL language: prints OCL nodes in the syntax that the parser reads.
package mc.umlp.ocl.prettyprint;

import static mc.types.helper.TypesPrinter.printType;

import mc.ast.*;
import mc.umlp.ocl._ast.*;

public class OCLConcretePrettyPrinter extends ConcretePrettyPrinter {

  protected static String opt(String prefix, String text) {
    return text == null ? "" : prefix + text;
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

  public void print(ASTOCLContextDefinition node) {
    out(node.printClassName(), opt(" ", node.getName()));
  }

  public void print(ASTOCLOperationConstraint node) {
    out("context ", node.getOCLOperationSignature(), node.getDeclarations().size() > 0 ? " let " : null,
        node.getDeclarations(), node.getPre() == null ? null : " pre" + opt(" ", node.getPreName()) + ": ",
        node.getPre(), node.getPost() == null ? null : " post" + opt(" ", node.getPostName()) + ": ", node.getPost());
  }

  public void print(ASTOCLMethodSignature node) {
    out(printType(node.getReturnType()), " ", node.getClassName().toString(), ".", node.getMethodName(),
        node.getOCLParameters());
  }

  public void print(ASTOCLConstructorSignature node) {
    out("new ", printType(node.getReferenceType()), node.getOCLParameters());
  }

  public void print(ASTOCLParameterDeclaration node) {
    out(printType(node.getType()), " ", node.getName());
  }

  public void print(ASTOCLVariableDeclaration node) {
    out(node.getType() == null ? null : printType(node.getType()) + " ", node.getName(), " = ",
        node.getExpression());
  }

  public void print(ASTOCLCollectionVarDeclaration node) {
    out(node.getName(), " in ", node.getExpression());
  }

  public void print(ASTOCLQuantifierExpr node) {
    out(node instanceof ASTOCLForallExpr ? "forall " : "exists ", node.getDeclaration(), ": ", node.getExpression());
  }

  /** A space after "not", and after "-" before a unary operand ("- -a", not "--a"). */
  public void print(ASTOCLInfixExpression node) {
    String op = node.getOperator();
    if (node.getLeft() != null) {
      op = " " + op + " ";
    } else if (op.equals("not") || op.equals("-") && node.getRight() instanceof ASTOCLInfixExpression r
        && r.getLeft() == null) {
      op += " ";
    }
    out(node.getLeft(), op, node.getRight());
  }

  public void print(ASTOCLLiteral node) {
    out(node.getSource());
  }

  public void print(ASTOCLTypeCastExpr node) {
    out("(" + printType(node.getType()) + ") ", node.getExpression());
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

  public void print(ASTOCLQualifiedPrimary node) {
    out(node.isThis() ? "this" : node.isSuper() ? "super" : node.isRes() ? "result" : node.getPrefixIdentifier(),
        opt(".", node.getQualifications() == null ? null : String.join(".", node.getQualifications())),
        node.getPostfixQualification(), node.getOCLQualifiedPrimary() == null ? null : ".",
        node.getOCLQualifiedPrimary());
  }

  public void print(ASTOCLList<? extends ASTNode> node) {
    boolean parenthesized = node instanceof ASTOCLParameters || node instanceof ASTOCLArgumentQualification;
    out(parenthesized ? "(" : null);
    print(node.getList(), node instanceof ASTOCLDeclarationList ? "; " : ", ");
    out(parenthesized ? ")" : null);
  }
}
