// Stand-in for the framework: a visitor that hands a language's identifiers to a client.
package mc.ident;

import java.util.function.BiConsumer;

import mc.ast.*;

public abstract class IdentVisitor extends ConcreteVisitor {

  protected BiConsumer<String, ASTNode> client;

  public void setClient(BiConsumer<String, ASTNode> client) {
    this.client = client;
  }

  protected void ident(String name, ASTNode node) {
    if (name != null) {
      client.accept(name, node);
    }
  }
}
