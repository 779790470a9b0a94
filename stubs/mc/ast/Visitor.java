// Stand-in for the framework: walks a tree and hands each node to every client.
package mc.ast;

import java.util.*;

public class Visitor {

  protected List<ConcreteVisitor> clients = new ArrayList<>();

  public void addClient(ConcreteVisitor client) {
    clients.add(client);
  }

  /** Visits the node, then its children; children are read after the visit, so edits show. */
  public void startVisit(ASTNode node) {
    if (node == null) {
      return;
    }
    for (ConcreteVisitor client : clients) {
      client.dispatch(node);
    }
    for (ASTNode child : node.get_Children()) {
      startVisit(child);
    }
  }
}
