// The template engine's part for the code generator: runs each calculator on the nodes it takes and
// prints the values it sets. Usage: java -cp target/classes example/CodegenExample.java MODEL MEMBERS

import interfaces2.language.LanguageFamily;
import interfaces2.workflows.PrepareCheckWorkflow;

import java.nio.file.*;
import java.util.*;

import mc.*;
import mc.ast.*;
import mc.codegen.*;
import mc.helper.NameHelper;
import mc.umlp.cd.CDLanguage;
import mc.umlp.cd._ast.*;
import mc.umlp.cd._tool.*;
import mc.umlp.cd.codegen.*;
import mc.umlp.cd.ets.entries.CDImplicitTypesChecker;
import mc.umlp.ocl._ast.*;
import mc.umlp.ocl.codegen.calculators.*;
import mc.umlp.ocl.codegen.visitors.OCLClassesVisitor;

public class CodegenExample {

  /**
   * Static so that print can reach the pretty printer; main sets it before any call to print or
   * calc.
   */
  static CDRoot root;

  public static void main(String[] args) throws Exception {
    CDLanguage language = new CDLanguage();
    LanguageFamily family = new LanguageFamily();
    family.addLanguage(language);
    family.addEntryCreator(new CDImplicitTypesChecker());
    Modelloader loader = new Modelloader(List.of("out"), language.getModelNameQualifierClients(),
        language.getILanguage().getDeserializers());
    // args[0] is the model name given to the root factory; args[1] is read further down.
    root = (CDRoot) language.getRootFactory(() -> loader, new ConsoleErrorDelegator(), "UTF-8").create(args[0]);
    // Parsing runs before preparation, and getAst below reads the tree that both steps leave
    // behind.
    new CDParsingWorkflow(CDRoot.class).run(root);
    PrepareCheckWorkflow.prepare(root, language);

    ASTCDDefinition cd = root.getAst().getType();
    OCLClassesVisitor classes = new OCLClassesVisitor();
    AbstractVisitor.run(classes, cd);
    classes.getClassesResults().getClasses().forEach(t -> System.out.println("OCLClassesVisitor: " + t.getName()));
    calc(new OCLCdFileCalculator(), cd, null);
    for (ASTCDType type : cd.getTypes()) {
      calc(new CDInterfaceCalculator(), type, null);
      calc(new CDCompositionalInterfaceCalculator(), type, null);
    }
    // nodes returns the whole tree in preorder, so each subtree node is checked against the three
    // node kinds below.
    for (ASTNode n : nodes(cd)) {
      if (n instanceof ASTOCLExpression e) {
        calc(new OCLCdQuantorCalculator(), e, null);
      }
      if (n instanceof ASTOCLQualifiedPrimary q) {
        calc(new OCLCdQualifiedPrimaryCalculator(), q, null);
      }
      // The type test is part of the loop condition, so other nodes never enter the body; a
      // comprehension with two items runs the calculator with index 0 and then 1.
      for (int i = 0; n instanceof ASTOCLComprehensionExpressionStyle c && i < c.getComprehensionItems().size(); i++) {
        calc(new OCLCdComprehensionExpressionStyleCalculator(), c, i);
        System.out.println("  item = " + print(c.getComprehensionItems().get(i)));
      }
    }
    // Reads the whole file at args[1] as a string and prints the revised interface content.
    System.out.print("JavaRevisor:\n" + new JavaRevisor().reviseInterfaceContent(Files.readString(Path.of(args[1]))));
  }

  /**
   * Collects the node itself first and then each child's subtree recursively, in child order.
   */
  static List<ASTNode> nodes(ASTNode node) {
    List<ASTNode> all = new ArrayList<>(List.of(node));
    node.get_Children().forEach(c -> all.addAll(nodes(c)));
    return all;
  }

  static String print(ASTNode node) {
    return NameHelper.astNodeToString(node, root.getPrettyprinter()).strip();
  }

  /** Runs the calculator with a fresh operator and prints the values it set and the node after the run. */
  static <T extends ASTNode> void calc(TemplateCalculator<T> calculator, T node, Integer index) {
    TemplateOperator op = new TemplateOperator();
    // The index is put in before the run and removed after it, so only values the calculator set
    // are printed, and a run that sets nothing prints nothing.
    op.setValue("index", index);
    calculator.run(node, op);
    op.getValues().remove("index");
    if (!op.getValues().isEmpty()) {
      // Types and the definition are labeled by name; every other node is labeled by its
      // pretty-printed text.
      String text = node instanceof ASTCDType t ? t.getName() : node instanceof ASTCDDefinition d ? d.getName() : print(node);
      System.out.println(calculator.getClass().getSimpleName() + " on " + text);
      op.getValues().forEach((name, value) -> System.out.println("  " + name + " = " + value));
    }
  }
}
