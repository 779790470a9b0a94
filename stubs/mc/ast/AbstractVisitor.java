// Stand-in for the framework: runs one visitor client over a tree.
package mc.ast;

public abstract class AbstractVisitor {

  public static void run(ConcreteVisitor client, ASTNode ast) {
    Visitor visitor = new Visitor();
    visitor.addClient(client);
    visitor.startVisit(ast);
  }
}
