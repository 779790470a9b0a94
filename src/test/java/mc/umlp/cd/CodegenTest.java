/*
 * Prepares the sample shop model before each test, so rewrites done by one test never reach
 * another, and flattens its tree into a list. Each test runs single template calculators on chosen
 * nodes. It then reads the values a calculator set in its TemplateOperator and, where a calculator
 * rewrites the tree, the pretty-printed node afterwards.
 */
package mc.umlp.cd;

import static org.junit.Assert.*;

import java.util.*;

import mc.ast.*;
import mc.codegen.*;
import mc.helper.NameHelper;
import mc.umlp.cd._tool.CDRoot;
import mc.umlp.cd.codegen.*;
import mc.umlp.ocl._ast.*;
import mc.umlp.ocl.codegen.calculators.*;
import mc.umlp.ocl.codegen.visitors.OCLClassesVisitor;

import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class CodegenTest {

  @Rule
  public TemporaryFolder dir = new TemporaryFolder();

  protected CDRoot root;

  protected List<ASTNode> nodes = new ArrayList<>();

  @Before
  public void prepare() throws Exception {
    root = ToolRun.prepare("example/p/Shop.cd");
    collect(root.getAst());
  }

  /**
   * Parents are added before their children, so all() returns nodes in this depth-first order and
   * get(0) is the first such node.
   */
  protected void collect(ASTNode node) {
    nodes.add(node);
    node.get_Children().forEach(this::collect);
  }

  /**
   * The index value is null except for comprehension items, and a calculator that returns false
   * fails the test.
   */
  protected <T extends ASTNode> TemplateOperator calc(TemplateCalculator<T> calculator, T node, Integer index) {
    TemplateOperator op = new TemplateOperator();
    op.setValue("index", index);
    assertTrue(calculator.run(node, op));
    return op;
  }

  protected String print(ASTNode node) {
    return NameHelper.astNodeToString(node, root.getPrettyprinter());
  }

  protected <T> List<T> all(Class<T> type) {
    List<T> result = new ArrayList<>();
    nodes.stream().filter(type::isInstance).forEach(n -> result.add(type.cast(n)));
    return result;
  }

  @Test
  public void fileCalculatorListsClassesAndImports() throws Exception {
    TemplateOperator op = calc(new OCLCdFileCalculator(), root.getAst().getType(), null);
    // Classes are named model plus class, as in p.Shop.Item, and the import list holds the model's
    // wildcard before java.util.*.
    assertEquals(List.of("p.Shop.Shop", "p.Shop.Item", "p.Shop.Book"), op.getValue("classes"));
    assertEquals("[p.Shop.*, java.util.*]", op.getValue("importList").toString());
    OCLClassesVisitor visitor = new OCLClassesVisitor();
    AbstractVisitor.run(visitor, root.getAst().getType());
    assertEquals(3, visitor.getClassesResults().getClasses().size());
    // Here Base declares best() and Item extends Base, yet only Item and Book are listed.
    CDRoot t = ToolRun.prepare(ToolRun.write(dir.getRoot(), "t/T.cd", "package t; classdiagram T { class Base { Book best(); }\n"
        + "class Item extends Base; class Book; inv ocl: context Item i inv: best() != null; }"));
    assertEquals(List.of("t.T.Item", "t.T.Book"), calc(new OCLCdFileCalculator(), t.getAst().getType(), null).getValue("classes"));
  }

  @Test
  public void quantorCalculatorIteratesThroughManagersAndRoles() {
    List<ASTOCLForallExpr> foralls = all(ASTOCLForallExpr.class);
    assertEquals(true, calc(new OCLCdQuantorCalculator(), foralls.get(0), null).getValue("cdIterator"));
    // A forall over a class becomes an iteration over that class's manager, while one over a set
    // variable iterates its role.
    assertEquals("forall i in ItemManager.iteratorItems(): i.price >= 0", print(foralls.get(0)));
    assertEquals(true, calc(new OCLCdQuantorCalculator(), foralls.get(1), null).getValue("cdIterator"));
    assertTrue(print(foralls.get(1)).startsWith("forall j in s.iteratorItems(): "));
  }

  @Test
  public void comprehensionCalculatorRewritesTheCollectionOfAnItem() {
    ASTOCLComprehensionExpressionStyle comprehension = all(ASTOCLComprehensionExpressionStyle.class).get(0);
    // The comprehension has two items; the one reading "b in Book" is found and its position is
    // passed as the index.
    int item = print(comprehension.getComprehensionItems().get(0)).equals("b in Book") ? 0 : 1;
    assertEquals(true, calc(new OCLCdComprehensionExpressionStyleCalculator(), comprehension, item).getValue("cdIterator"));
    assertEquals("b in BookManager.iteratorBooks()", print(comprehension.getComprehensionItems().get(item)));
  }

  @Test
  public void qualifiedPrimaryCalculatorNamesThisResultAndParameters() {
    List<String> values = new ArrayList<>();
    for (ASTOCLQualifiedPrimary primary : all(ASTOCLQualifiedPrimary.class)) {
      TemplateOperator op = calc(new OCLCdQualifiedPrimaryCalculator(), primary, null);
      values.add(print(primary) + ": " + op.getValue("this") + " " + op.getValue("result") + " " + op.getValue("prefix"));
    }
    // Each entry reads "node: this result prefix". So x gets the prefix ((Integer)params[0]),
    // result maps to ((Integer)params[1]), this.price maps this to callee, and i.price keeps i as
    // its prefix.
    assertTrue(values.contains("x: this result ((Integer)params[0])"));
    assertTrue(values.contains("result: this ((Integer)params[1]) null"));
    assertTrue(values.contains("this.price: callee result null"));
    assertTrue(values.contains("i.price: this result i"));
  }

  @Test
  public void interfaceCalculatorGivesModifierAndRevisor() {
    // The compositional calculator sets the modifier to public, the plain one leaves it null, and
    // both give a JavaRevisor.
    TemplateOperator op = calc(new CDCompositionalInterfaceCalculator(), root.getAst().getType().getTypes().get(0), null);
    assertEquals("public", op.getValue("modifier"));
    assertTrue(op.getValue("revisor") instanceof JavaRevisor);
    op = calc(new CDInterfaceCalculator(), root.getAst().getType().getTypes().get(0), null);
    assertEquals(null, op.getValue("modifier"));
    assertTrue(op.getValue("revisor") instanceof JavaRevisor);
  }

  @Test
  public void javaRevisorKeepsPublicAbstractMethodsAndStaticFinalFields() {
    JavaRevisor revisor = new JavaRevisor();
    // Public methods keep only their signature, private and package-private methods are dropped,
    // and fields stay only when both static and final. The malformed "int x = ;" comes back
    // unchanged, and empty input gives empty output.
    assertEquals("public abstract int total(int count);\npublic int size();\nstatic final int MAX = 100;\n",
        revisor.reviseInterfaceContent("public abstract int total(int count); public int size() { return 0; }\n"
            + "private void reset() { } void plain(); static final int MAX = 100; static int n; final int f = 1;"));
    assertEquals("int x = ;", revisor.reviseInterfaceContent("int x = ;"));
    assertEquals("", revisor.reviseInterfaceContent(""));
  }
}
