/*
 * Drives the command-line tool through ToolRun and checks its console text. The cases cover error
 * and usage output, syntax errors in the CD, embedded Java and OCL parts of a model, and a warning
 * for a model in the wrong folder. They also cover a print-parse-print round trip, the Java
 * keyword check and the cardinality check. Models go into a fresh temporary folder per test, and
 * workflows are chained by repeating "-workflow cd <name>" within one run.
 */
package mc.umlp.cd;

import static mc.umlp.cd.ToolRun.run;
import static mc.umlp.cd.ToolRun.write;
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import mc.ConsoleErrorDelegator;
import mc.umlp.cd._ast.*;
import mc.umlp.cd._symtab.CDJavaLanguageCardCheckerWorkflow;
import mc.umlp.cd._tool.CDRoot;
import mc.types._ast.ASTPrimitiveType;

import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class CDToolTest {

  @Rule
  public TemporaryFolder dir = new TemporaryFolder();

  @Test
  public void missingFileIsReported() {
    // A missing input file gives error 0xA0340, and a run with no arguments prints the usage text.
    assertTrue(run(true, "-workflow", "cd", "parse", "nosuch.cd").startsWith("ERROR nosuch.cd: 0xA0340"));
    assertTrue(run(true).startsWith("Usage:"));
  }

  @Test
  public void parseSampleModel() {
    String out = run(true, "-workflow", "cd", "parse", "example/p/Shop.cd");
    assertEquals("INFO example/p/Shop.cd: parsed successfully!\n", out);
  }

  @Test
  public void syntaxErrorsInEachLanguageAreReported() throws Exception {
    String cd = write(dir.getRoot(), "p/A.cd", "package p; classdiagram A {\n class B { int x } }");
    String java = write(dir.getRoot(), "p/B.cd", "package p; classdiagram B {\n class C { void m() { x = ; } } }");
    String ocl = write(dir.getRoot(), "p/C.cd", "package p; classdiagram C {\n inv ocl: forall x Y: true; }");
    assertEquals("ERROR " + cd + ": 0xA0350 2:18: expected ';' but found '}'\n", run(true, "-workflow", "cd", "parse", cd));
    // For the Java error only the prefix up to the position is checked.
    assertTrue(run(true, "-workflow", "cd", "parse", java).startsWith("ERROR " + java + ": 0xA0350 2:27: "));
    assertEquals("ERROR " + ocl + ": 0xA0350 2:20: expected 'in' but found 'Y'\n", run(true, "-workflow", "cd", "parse", ocl));
  }

  @Test
  public void modelInWrongFileIsWarnedAndParsed() throws Exception {
    String file = write(dir.getRoot(), "x/Other.cd", "package p; classdiagram Shop { class A; }");
    String out = run(true, "-workflow", "cd", "parse", file);
    // The file lies at x/Other.cd although the model is p.Shop, so a warning names the expected
    // path; parsing still succeeds.
    assertTrue(out.startsWith("WARNING " + file + ": 0xA0334 06 Model p.Shop should be defined in a file named p/Shop"));
    assertTrue(out.endsWith("parsed successfully!\n"));
  }

  @Test
  public void printedModelParsesToTheSamePrint() throws Exception {
    // The model touches most of the syntax: generics, modifiers, literals, statements, enums with
    // and without constants, every association form and several OCL invariants.
    String model = "package p;\nimport q.R.*;\nimport q.S.T;\nclassdiagram All {\n"
        + "  public abstract class A<X, Y> extends B, C implements I, J<D> {\n"
        + "    private static final java.util.List<String>[] a = new java.util.ArrayList(1, \"x\", 'c', 2L, 1.5);\n"
        + "    derived int b = (x + 1) * -y;\n    double d = 1.5e-3 + 1e+3f;\n    boolean e = (t < w >> 1);\n    / readonly int c;\n"
        + "    protected A(int x, String... rest) throws E, F {\n      int y = 1, z;\n      x += y;\n"
        + "      if (a && !b || c instanceof D) {\n        m(x).f = (x.y).g;\n      } else return;\n"
        + "      while (i < 3) i++;\n      a[0] = c ? d : e;\n      (D) x;\n      return this.x.m(1, 2);\n    }\n"
        + "    <T> void m();\n    inv: b >= 0;\n  }\n  interface I extends J;\n"
        + "  enum E implements I {\n    R(1, 2), G;\n    E(int a, int b);\n  }\n  enum F {\n    ;\n    int k;\n  }\n"
        + "  association /n [1..*] A (a) -> (b) B [2..5];\n  composition [*] A <- B;\n"
        + "  aggregation A <-> (c) C [0..1];\n  association A -- B;\n  inv java: a.b == 1;\n"
        + "  inv ocl: context A a, B inv Pos: forall x in a.b: exists y in Set{z | z in C, z > 1}: y.m(1) implies (x).n;\n"
        + "  inv ocl: context new A(int x) let int y = x; z = 2 pre: x > 0 post: this.c == (int) y;\n"
        + "  inv ocl: context void A.m(int x) pre P: not x <= 1 or -x > 2 post: result == \"s\";\n}\n";
    String file = write(dir.getRoot(), "p/All.cd", model);
    // The first print goes to o1, and its text is parsed again from q/p/All.cd and printed to o2.
    // The two prints must match exactly, while the hand-written input itself is never compared.
    run(true, "-o", dir.getRoot() + "/o1", "-workflow", "cd", "parse", "-workflow", "cd", "print", file);
    String first = Files.readString(new File(dir.getRoot(), "o1/All.cd").toPath());
    String again = write(dir.getRoot(), "q/p/All.cd", first);
    run(true, "-o", dir.getRoot() + "/o2", "-workflow", "cd", "parse", "-workflow", "cd", "print", again);
    assertEquals(first, Files.readString(new File(dir.getRoot(), "o2/All.cd").toPath()));
    // Spot checks that a declaration of two variables, the OCL quantifier and exponent literals
    // survive printing.
    assertTrue(first.contains("      int y = 1, z;\n      x += y;\n"));
    assertTrue(first.contains("forall x in a.b"));
    assertTrue(first.contains("1.5e-3 + 1e+3f"));
  }

  @Test
  public void javaKeywordsAreReportedOnce() throws Exception {
    String file = write(dir.getRoot(), "k/K.cd",
        "package k; classdiagram K { class A { int native; void m(int goto) { int transient = 1; } } }");
    String out = run(true, "-workflow", "cd", "parse", "-workflow", "cd", "javakeys", file);
    // The keywords used in a field, a parameter and a local variable each give exactly one error,
    // in source order.
    assertEquals("INFO " + file + ": parsed successfully!\n" + "ERROR " + file + ": 0xA1020 The name native is a Java keyword\n"
        + "ERROR " + file + ": 0xA1020 The name goto is a Java keyword\n"
        + "ERROR " + file + ": 0xA1020 The name transient is a Java keyword\n", out);
    assertFalse(run(true, "-workflow", "cd", "parse", "-workflow", "cd", "javakeys", "example/p/Shop.cd").contains("ERROR"));
  }

  @Test
  public void cardinalityCheckReportsMissingName() {
    assertFalse(run(true, "-workflow", "cd", "parse", "-workflow", "cd", "cardcheck", "example/p/Shop.cd").contains("ERROR"));
    // The tree is built by hand so that its attribute can lack a name, and the error delegator
    // collects each error text on its own line for the comparison.
    ASTMCCompilationUnit unit = CDNodeFactory.create(ASTMCCompilationUnit.class);
    ASTCDDefinition definition = CDNodeFactory.create(ASTCDDefinition.class);
    definition.setName("D");
    ASTCDClass type = CDNodeFactory.create(ASTCDClass.class);
    type.setName("A");
    ASTCDAttribute attribute = CDNodeFactory.create(ASTCDAttribute.class);
    attribute.setType(new ASTPrimitiveType("int"));
    type.getAttributes().add(attribute);
    definition.getTypes().add(type);
    unit.setType(definition);
    CDRoot root = new CDRoot();
    root.setAst(unit);
    StringBuilder errors = new StringBuilder();
    root.setErrorDelegator(new ConsoleErrorDelegator() {
      public void addError(String text) {
        errors.append(text).append('\n');
      }
    });
    new CDJavaLanguageCardCheckerWorkflow(CDRoot.class).run(root);
    assertEquals("0xA1010 ASTCDAttribute lacks its mandatory name\n", errors.toString());
  }
}
