// Stand-in for the Java language: prints its nodes; statements one per line, blocks indented.
package mc.javadsl.prettyprint;

import java.util.List;

import mc.ast.*;
import mc.javadsl._ast.*;
import mc.types._ast.ASTReturnType;
import mc.types.helper.TypesPrinter;

public class JavaDSLConcretePrettyPrinter extends ConcretePrettyPrinter {

  protected void each(List<? extends ASTNode> nodes, String after) {
    for (ASTNode n : nodes) {
      out(n, after);
    }
  }

  public void print(ASTReturnType node) {
    p.print(TypesPrinter.printType(node));
  }

  public void print(ASTBlockStatement node) {
    p.println("{");
    p.indent();
    each(node.getStatements(), "\n");
    p.unindent();
    p.print("}");
  }

  public void print(ASTLocalVariableDeclaration node) {
    each(node.getModifiers(), " ");
    out(node.getType(), " ");
    print(node.getDeclarators(), ", ");
    p.print(";");
  }

  public void print(ASTVariableDeclarator node) {
    out(node.getName(), node.getExpression() == null ? null : " = ", node.getExpression());
  }

  public void print(ASTExpressionStatement node) {
    out(node.getExpression(), ";");
  }

  public void print(ASTReturnStatement node) {
    out(node.getExpression() == null ? "return" : "return ", node.getExpression(), ";");
  }

  public void print(ASTControlStatement node) {
    out(node.getKeyword() + " (", node.getExpression(), ") ", node.getStatement());
    out(node.getElseStatement() == null ? null : " else ", node.getElseStatement());
  }

  public void print(ASTConditionalExpression node) {
    out(node.getExpression(), " ? ", node.getTrueExpression(), " : ", node.getFalseExpression());
  }

  public void print(ASTInfixExpression node) {
    out(node.getExpression(), " " + node.getOperator() + " ", node.getRight());
  }

  public void print(ASTInstanceofExpression node) {
    out(node.getExpression(), " instanceof ", node.getType());
  }

  /** A space keeps - -x from becoming --x. */
  public void print(ASTUnaryExpression node) {
    String op = node.getOperator();
    boolean post = node.isPostfix();
    out(post ? null : op, !post && node.getExpression() instanceof ASTUnaryExpression u && !u.isPostfix()
        && u.getOperator().charAt(0) == op.charAt(0) ? " " : null, node.getExpression(), post ? op : null);
  }

  public void print(ASTCastExpression node) {
    out("(", node.getType(), ") ", node.getExpression());
  }

  public void print(ASTArrayAccess node) {
    out(node.getExpression(), "[", node.getIndex(), "]");
  }

  public void print(ASTLiteral node) {
    p.print(node.getSource());
  }

  public void print(ASTQualifiedName node) {
    p.print(node);
  }

  public void print(ASTMethodInvocation node) {
    out(node.getExpression(), node.getExpression() == null ? null : ".");
    out(String.join(".", node.getName()) + "(", node.getArguments(), ")");
  }

  public void print(ASTArguments node) {
    print(node.getExpressions(), ", ");
  }

  public void print(ASTFieldAccess node) {
    out(node.getQualification(), "." + node.getName());
  }

  public void print(ASTParenthesizedExpression node) {
    out("(", node.getExpression(), ")");
  }

  public void print(ASTClassInstantiation node) {
    out("new ", node.getType(), "(", node.getConstructorArguments(), ")");
  }

  public void print(ASTFieldDeclaration node) {
    out(node.getDeclaration(), "\n");
  }

  public void print(ASTMethodDeclaration node) {
    each(node.getModifiers(), " ");
    out(node.getReturnType(), " " + node.getName() + "(");
    print(node.getParameters(), ", ");
    out(node.getBlock() == null ? ");" : ") ", node.getBlock(), "\n");
  }

  public void print(ASTFormalParameter node) {
    out(node.getType(), " " + node.getName());
  }

  public void print(ASTPrimitiveModifier node) {
    p.print(ASTPrimitiveModifier.KEYWORDS.get(node.getModifier()));
  }
}
