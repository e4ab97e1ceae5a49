INC := $(dir $(realpath $(shell which javac)))../include
T := src/test/java/com/qq/l5
J := src/main/java/com/qq/l5/*.java

build/l5sys.jar: $J stubs/l5sys.c
	javac -d build/classes $J
	gcc -shared -fPIC -I$(INC) -I$(INC)/linux -o build/libl5sys.so stubs/l5sys.c
	jar cf $@ -C build/classes . -C build libl5sys.so

# Without libl5sys.so, loading fails.
test: build/l5sys.jar
	L5_ROUTES=$T/routes.txt java -ea -cp $< $T/L5sysTest.java
	java -cp build/classes $T/L5sysTest.java 2>&1 | grep 'Cannot load l5sys library: '
