// Stand-in for the framework: runs the ident visitors over a root's AST with one client.
package mc.ident;

import java.util.*;

import mc.*;
import mc.ast.*;

public class IdentWorkflow<T extends DSLRoot<?>> extends DSLWorkflow<T> {

  protected IIdentVisitorClient client;

  protected List<IdentVisitor> visitors = new ArrayList<>();

  public IdentWorkflow(Class<T> responsibleClass, IIdentVisitorClient client) {
    super(responsibleClass);
    this.client = client;
  }

  public void addVisitor(IdentVisitor visitor) {
    visitors.add(visitor);
  }

  /** Each identifier of a node reaches the client once, however many visitors find it. */
  public void run(T root) {
    Map<ASTNode, Set<String>> seen = new IdentityHashMap<>();
    Visitor visitor = new Visitor();
    for (IdentVisitor v : visitors) {
      v.setClient((name, node) -> {
        if (seen.computeIfAbsent(node, n -> new HashSet<>()).add(name)) {
          client.checkIdent(name, node, root.getErrorDelegator());
        }
      });
      visitor.addClient(v);
    }
    visitor.startVisit(root.getAst());
  }
}
