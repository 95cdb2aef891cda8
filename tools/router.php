<?php
// Router of PHP's built-in server for the local WordPress. As Debian's Apache alias does, /wp-content
// comes from /var/lib/wordpress/wp-content; files and folders of /usr/share/wordpress are served as
// they are; every other path (pretty permalinks, wp-json) goes to WordPress's index.php.
$path = urldecode(parse_url($_SERVER['REQUEST_URI'], PHP_URL_PATH));
$content = '/var/lib/wordpress' . $path;
if (strpos($path, '/wp-content/') === 0 && is_file($content)) {
    $types = ['css' => 'text/css', 'js' => 'text/javascript', 'png' => 'image/png', 'jpg' => 'image/jpeg',
        'jpeg' => 'image/jpeg', 'gif' => 'image/gif', 'webp' => 'image/webp', 'svg' => 'image/svg+xml'];
    $type = $types[strtolower(pathinfo($content, PATHINFO_EXTENSION))] ?? 'application/octet-stream';
    header('Content-Type: ' . $type);
    readfile($content);
    return true;
}
if (file_exists($_SERVER['DOCUMENT_ROOT'] . $path)) {
    return false;
}
$_SERVER['SCRIPT_NAME'] = '/index.php';
require $_SERVER['DOCUMENT_ROOT'] . '/index.php';
